/*
 * Click listener for SpinMainActivity that asks the activity's adManager to show a full-screen ad.
 * It hands fbFullScreen a SpinAdCompleteListener built around this object, so the activity and
 * dialog it holds stay reachable.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.sysara.getcoinseasily.activity.SpinMainActivity;

public final class FullScreenAdClickListener implements View.OnClickListener {
    public final SpinMainActivity activity;
    public final Dialog dialog;

    public FullScreenAdClickListener(SpinMainActivity context, Dialog dialog) {
        this.activity = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.adManager.fbFullScreen(null, false, new SpinAdCompleteListener(this));
    }

}
