package app.callback;

import android.view.View;

import com.ci.ads.AdConstants;
import com.ci.ads.FullscreenAdManagerDailyCheckin;
import com.sysara.getcoinseasily.activity.SysaRaActivity;

import AppConfig.PrefsHelper;
import app.callbacks.AppUtils;

/**
 * Click handler for the daily reward screen, chosen by mode. Mode 0 shows an info dialog with
 * how-to text and the video link from preferences. Any other mode creates a fresh daily-checkin ad
 * manager and plays an ad, reporting to a new RewardAdListener.
 */
public final class SysaRaClickListener implements View.OnClickListener {
    public final int mode;
    public final SysaRaActivity activity;

    public SysaRaClickListener(SysaRaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SysaRaActivity activity = this.activity;

        switch (i) {
            case 0:
                SysaRaActivity sysaRaActivity = activity.activity;
                activity.prefs.getClass();
                AppUtils.showInfoDialog(sysaRaActivity,
                        "   How to work Daily Reward\n" + "   दैनिक इनाम कैसे कमाए जानिए ।", PrefsHelper.getString("Daily_Bonus_Video_Link"));
                break;
            default:
                String str = SysaRaActivity.megaOfferAmount;
                activity.getClass();
                // Each click replaces the activity's previous daily-checkin manager with a new
                // one.
                activity.dailyCheckinAd = new FullscreenAdManagerDailyCheckin(activity);

                activity.prefs.getClass();
                // Only the exact lowercase value "on" picks the install ad; any other stored value
                // falls through to the adManager path.
                if (PrefsHelper.getString("easy coin install Interstitial").equals("on")) {
                    activity.dailyCheckinAd.loadAds(AdConstants.AdsStatus.INSTALL, new RewardAdListener(activity));

                } else {
                    // Both paths report to a RewardAdListener, so the reward logic is the same
                    // whichever ad network plays.
                    activity.adManager.fbFullScreen(null, false, new RewardAdListener(activity));
                }
        }
    }
}
