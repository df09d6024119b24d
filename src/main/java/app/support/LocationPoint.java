/*
 * Mutable holder for one location reading; every field is a nullable boxed value, so unset fields
 * print as null in the summary.
 */
package app.support;

public final class LocationPoint {
    public Double latitude;
    public Double longitude;
    public Float accuracy;
    public Integer type;
    public Boolean background;
    public Long timestamp;

    @Override
    public final String toString() {
        return "LocationPoint{" +
                "lat=" + latitude +
                ", log=" + longitude +
                ", accuracy=" + accuracy +
                ", type=" + type +
                ", bg=" + background +
                ", timeStamp=" + timestamp +
                '}';
    }
}
