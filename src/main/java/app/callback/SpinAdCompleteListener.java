/*
 * After a full-screen ad on the spin screen, shows the spin result on the activity held by the
 * given FullScreenAdClickListener, then dismisses that listener's dialog.
 */
package app.callback;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.activity.SpinMainActivity;

public final class SpinAdCompleteListener implements FullScreenAdmanager.FullScreenListener {
    public final FullScreenAdClickListener holder;

    public SpinAdCompleteListener(FullScreenAdClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onComplete() {
        FullScreenAdClickListener listener = this.holder;
        SpinMainActivity.showSpinResult(listener.activity);
        listener.dialog.dismiss();
    }
}
