/*
 * Receives ad outcomes on the daily reward screen and credits "Easy Coins" with the shared
 * megaOfferAmount. onComplete always submits the reward. result submits only when completed is
 * true. Otherwise, for source "startApp" it sets awaitingTaskCheck so the activity can check
 * later, and for any other source it shows an error dialog.
 */
package app.callback;

import com.ci.ads.AdConstants;
import com.ci.ads.CommanAdListener;
import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.activity.SysaRaActivity;

import app.callbacks.AppUtils;

import java.util.Objects;

public final class RewardAdListener implements CommanAdListener, FullScreenAdmanager.FullScreenListener {
    public final SysaRaActivity activity;

    public RewardAdListener(SysaRaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        String str = SysaRaActivity.megaOfferAmount;
        this.activity.submitReward("Easy Coins", str);
    }

    @Override
    public final void result(Object status, boolean completed, String source) {
        // status must be an AdConstants.AdsStatus, or the cast throws.
        AdConstants.AdsStatus adsStatus = (AdConstants.AdsStatus) status;
        SysaRaActivity activity = this.activity;

        if (completed) {
            activity.submitReward("Easy Coins", SysaRaActivity.megaOfferAmount);

        } else {
            String str = SysaRaActivity.megaOfferAmount;
            activity.getClass();

            // Objects.equals accepts a null source; null does not equal "startApp", so it gets the
            // error dialog.
            if (!Objects.equals(source, "startApp")) {
                AppUtils.showErrorDialog(activity, "Please complete task to claim reward");

            } else {
                activity.awaitingTaskCheck = true;
            }
        }
    }
}
