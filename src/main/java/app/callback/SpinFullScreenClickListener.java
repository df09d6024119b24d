/*
 * Click listener that holds a SpinMainActivity and a Dialog. On click it requests a full-screen ad
 * with a SpinAdCompleteListener2 built from this listener; both fields are public and final.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.sysara.getcoinseasily.activity.SpinMainActivity;

public final class SpinFullScreenClickListener implements View.OnClickListener {

    public final SpinMainActivity activity;
    public final Dialog dialog;

    public SpinFullScreenClickListener(SpinMainActivity activity, Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        activity.adManager.fbFullScreen(null, false, new SpinAdCompleteListener2(this));
    }
}
