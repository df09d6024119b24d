/*
 * Ad callbacks for CutFruteActivity that change its state directly. result() resets the round:
 * once the activity's tapCount reaches 10, it zeroes the count, re-enables all ten fruit slots and
 * gives each slot back its fruit drawable. isSuccess() reloads the display interval from
 * preferences, shows or hides the earn section by a stored flag, and then asks the activity to
 * refresh its ad.
 */
package app.callback;

import android.view.View;
import android.widget.LinearLayout;

import ApiCallbacks.ResultCallback;

import com.ci.ads.AdConstants;
import com.ci.ads.CommanAdListener;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.CutFruteActivity;

import AppConfig.PrefsHelper;

public final class CutFruteAdListener implements ResultCallback, CommanAdListener {

    public final CutFruteActivity activity;

    public CutFruteAdListener(CutFruteActivity activity) {

        this.activity = activity;
    }

    @Override
    public void result(Object baseObject, boolean status, String errorMsg) {

        // The result object must be an AdsStatus, or this cast throws ClassCastException before
        // any reset can happen.
        AdConstants.AdsStatus adsStatus = (AdConstants.AdsStatus) baseObject;

        // The test uses >=, so a count that has passed 10 still resets; for example 12 becomes 0
        // and every slot is enabled. Below 10 nothing changes.
        if (activity.tapCount >= 10) {
            activity.tapCount = 0;
            activity.viewHolder.orangeSlot.setEnabled(true);

            activity.viewHolder.mangoSlot.setEnabled(true);

            activity.viewHolder.strawberrySlot.setEnabled(true);

            activity.viewHolder.pineappleSlot.setEnabled(true);

            activity.viewHolder.watermelonSlot.setEnabled(true);

            activity.viewHolder.appleSlot.setEnabled(true);

            activity.viewHolder.mangoSlot2.setEnabled(true);

            activity.viewHolder.pineappleSlot2.setEnabled(true);

            activity.viewHolder.strawberrySlot2.setEnabled(true);

            activity.viewHolder.orangeSlot2.setEnabled(true);


            // The second mango, pineapple, strawberry and orange slots get the same drawables as
            // their first copies.
            activity.viewHolder.orangeSlot.setImageResource(R.drawable.orange);
            activity.viewHolder.mangoSlot.setImageResource(R.drawable.mango);
            activity.viewHolder.strawberrySlot.setImageResource(R.drawable.strawberry);
            activity.viewHolder.pineappleSlot.setImageResource(R.drawable.pineapple);
            activity.viewHolder.watermelonSlot.setImageResource(R.drawable.watermelon);
            activity.viewHolder.appleSlot.setImageResource(R.drawable.apple);
            activity.viewHolder.mangoSlot2.setImageResource(R.drawable.mango);
            activity.viewHolder.pineappleSlot2.setImageResource(R.drawable.pineapple);
            activity.viewHolder.strawberrySlot2.setImageResource(R.drawable.strawberry);
            activity.viewHolder.orangeSlot2.setImageResource(R.drawable.orange);
        }
    }

    @Override
    public void isSuccess() {

        // Integer.parseInt throws NumberFormatException if the stored FRUTE_DISPLAY_AFTER text is
        // not a plain integer, and nothing here catches it, so the steps below would not run.
        activity.fruteDisplayAfter = Integer.parseInt(PrefsHelper.getString("FRUTE_DISPLAY_AFTER"));
        // Only the exact string "show" makes the section visible. Any other stored value hides it
        // with GONE, which also frees its layout space.
        if(PrefsHelper.getString("IS_EARN_MONEY").equals("show")){

            ((LinearLayout) activity.viewHolder.earnSection.root).setVisibility(View.VISIBLE);
        }else {
            ((LinearLayout) activity.viewHolder.earnSection.root).setVisibility(View.GONE);
        }
        // The ad refresh comes last, after the interval and the section visibility have been
        // updated.
        activity.refreshAd();
    }
}
