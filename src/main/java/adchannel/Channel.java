/*
 * Pairs two untyped values so they travel together; neither is checked or changed.
 */
package adchannel;

/**
 * A video-ad request together with the placement it is shown in.
 */
public final class Channel {
    public final Object request;
    public final Object placement;

    public Channel(Object request, Object placement) {
        this.request = request;
        this.placement = placement;
    }
}
