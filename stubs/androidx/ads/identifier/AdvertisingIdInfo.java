// Stand-in for androidx.ads:ads-identifier's AdvertisingIdInfo (not served here): the id that
// AdvertisingIdClient read.
package androidx.ads.identifier;

/**
 * Holds only the id; the library's class also reports the provider package name and the
 * limit-ad-tracking flag.
 */
public class AdvertisingIdInfo {
    private final String id;

    AdvertisingIdInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
