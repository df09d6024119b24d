/*
 * Runs after a balloon animation ends. It copies the reward label from the balloons screen into a
 * static field and compares today's count with a limit read from preferences. It then either
 * credits the coins, or, when ads are on and the stored burst count equals the configured
 * "Fullscreen" value, loads a fullscreen ad and passes its result to a CallbackDispatcher with
 * code 3. The holder's target must be an AnimationEndHandler whose view is a BalloonsActivity, or
 * the casts throw.
 */
package app.callback;

import android.widget.Toast;

import com.ci.ads.AdConstants;
import com.ci.ads.FullscreenAdManagerDailyCheckin;
import com.sysara.getcoinseasily.activity.BalloonsActivity;

import app.callbacks.CallbackDispatcher;
import AppConfig.PrefsHelper;
import app.tasks.TaskRunner;

public final class BalloonBurstTask implements Runnable {

    public final TaskRunner holder;

    public BalloonBurstTask(TaskRunner h) {
        this.holder = h;
    }

    @Override
    public final void run() {
        TaskRunner self = this.holder;
        // The reward is stored in a static field rather than a local, so it is still available
        // after the ad load returns. rewardCoins later parses it as an int, so a non-numeric label
        // throws NumberFormatException.
        BalloonsActivity.rewardAmount = ((BalloonsActivity) ((AnimationEndHandler) self.target).view).binding.rewardView
                .getText().toString();
        Object ref = self.target;
        // Integer.valueOf throws if "BURST_BALLOON_LIMIT" is missing or not numeric. Example: with
        // a limit of 10, a todayCount of 9 goes on to the reward path and 10 shows the limit
        // toast.
        int limit = Integer.valueOf(PrefsHelper.getString("BURST_BALLOON_LIMIT"));
        BalloonsActivity activity = (BalloonsActivity) ((AnimationEndHandler) ref).view;

        if (activity.todayCount < limit) {
            activity.burstCount = activity.dataStore.getInt("BURST_BALLOON_COUNT");
            if ("on".equals(activity.prefs.getString("Ad_install"))) {
                // A fullscreen ad is shown when the burst count reaches the configured value.
                if (activity.burstCount == Integer.valueOf(activity.prefs.getString("Fullscreen")).intValue()) {
                    activity.fullscreenAdManager = new FullscreenAdManagerDailyCheckin(activity.context);
                    // No coins are credited on this branch; what follows the ad is left to the
                    // dispatcher.
                    activity.fullscreenAdManager.loadAds(AdConstants.AdsStatus.INSTALL, new CallbackDispatcher(this, 3));
                } else {
                    BalloonsActivity.rewardCoins(activity, Integer.parseInt(BalloonsActivity.rewardAmount));
                }
            } else {
                BalloonsActivity.rewardCoins(activity, Integer.parseInt(BalloonsActivity.rewardAmount));
            }
        } else {
            Toast.makeText(activity.context, "Today's limit is over", Toast.LENGTH_SHORT).show();
        }
    }
}
