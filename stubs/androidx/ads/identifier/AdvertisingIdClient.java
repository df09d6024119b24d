// Stand-in for androidx.ads:ads-identifier's AdvertisingIdClient, which no registry here serves. It
// hands on to Play services' AdvertisingIdClient (served), read on a background thread.
package androidx.ads.identifier;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /**
     * The future fails when Play services cannot give the id.
     */
    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        SettableFuture<AdvertisingIdInfo> future = SettableFuture.create();
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            try {
                com.google.android.gms.ads.identifier.AdvertisingIdClient.Info info =
                        com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(appContext);
                // Only the id is passed on; Play services' Info also carries the limit-ad-tracking
                // flag, which this stub drops.
                future.set(new AdvertisingIdInfo(info.getId()));
            } catch (Throwable t) {
                future.setException(t);
            }
        }, "advertising-id").start();
        return future;
    }
}
