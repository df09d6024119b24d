/*
 * Click listener that copies the static CutFruteActivity.clicks into a local and takes no other
 * action.
 */
package app.callback;

import android.view.View;

import com.sysara.getcoinseasily.activity.CutFruteActivity;

public final class CutFruteClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

        int clicks = CutFruteActivity.clicks;
    }
}
