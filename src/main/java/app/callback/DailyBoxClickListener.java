/*
 * On click, asks the activity's ad manager for a full-screen ad, passing null, false and a
 * DailyBoxCompleteListener built from this listener.
 */
package app.callback;

import android.view.View;

import com.sysara.getcoinseasily.activity.DailyBoxActivity;

public final class DailyBoxClickListener implements View.OnClickListener {

    public final DailyBoxActivity activity;

    public DailyBoxClickListener(DailyBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adManager.fbFullScreen(null, false, new DailyBoxCompleteListener(this));
    }
}
