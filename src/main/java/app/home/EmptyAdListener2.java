/*
 * Full-screen ad listener that does nothing when the ad completes.
 */
package app.home;

import com.ci.ads.FullScreenAdmanager;

public final class EmptyAdListener2 implements FullScreenAdmanager.FullScreenListener {
    @Override
    public final void onComplete() {
    }
}
