/*
 * On full-screen ad completion, runs SpinMainActivity.afterFullScreenAd for the holder's activity
 * and then dismisses the holder's dialog. Both are read from the SpinFullScreenClickListener
 * passed in.
 */
package app.callback;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.activity.SpinMainActivity;

public final class SpinAdCompleteListener2 implements FullScreenAdmanager.FullScreenListener
{
    public final SpinFullScreenClickListener holder;
    
    public SpinAdCompleteListener2(final SpinFullScreenClickListener holder) {
    super();
        this.holder = holder;
    }
    
    @Override
    public final void onComplete() {
        SpinMainActivity.afterFullScreenAd(this.holder.activity);
        this.holder.dialog.dismiss();
    }
}
