/*
 * Handles the end of the fullscreen ad on the daily box screen. It hides the loader and then
 * allows one box per calendar day, by comparing today's date with the stored "lastdateDaily". On a
 * new day it opens the box at the stored counter position (1–7), submits the reward, saves the
 * next counter value and redraws all earlier boxes as opened. A counter of 8 or an unset 0
 * restarts at 1, so the boxes run in a seven-day cycle.
 */
package app.callback;

import android.widget.Toast;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.DailyBoxActivity;

public final class DailyBoxCompleteListener implements FullScreenAdmanager.FullScreenListener {

    public final DailyBoxClickListener holder;

    public DailyBoxCompleteListener(DailyBoxClickListener h) {
        this.holder = h;
    }

    @Override
    public final void onComplete() {
        DailyBoxActivity.loadingHelper.dismiss();

        DailyBoxActivity activity = holder.activity;
        String today = DailyBoxActivity.getTodayDate();
        String lastDate = activity.dataStore.getString("lastdateDaily");
        activity.dailyBonusCounter = activity.dataStore.getInt("DailyBonusCounter");
        // The reset happens before the date check, so it is saved even on a day that has already
        // been claimed. Example: after day 7 the store holds 8; the next call resets it to 1 and
        // box 1 opens.
        if (activity.dailyBonusCounter == 8 || activity.dailyBonusCounter == 0) {
            activity.dataStore.putInt("DailyBonusCounter", 1);
            activity.dailyBonusCounter = 1;
        }

        // Only equality is tested, so any different date, earlier or later, counts as a new day.
        if (today.equals(lastDate)) {
            Toast.makeText(activity.activity, activity.getString(R.string.your_today_s_limit_over_please_come_tomorrow), Toast.LENGTH_SHORT).show();
        } else {
            // The date is saved before the reward is submitted, so a second completion on the same
            // day takes the limit branch.
            activity.dataStore.putString("lastdateDaily", today);

            // Open today's box, then show all earlier boxes as opened.
            switch (activity.dailyBonusCounter) {
                case 1:
                    activity.binding.box1.setEnabled(true);
                    activity.submitReward(activity.coinLabel);
                    activity.binding.box1.setImageResource(R.drawable.box_open);
                    break;
                case 2:
                    activity.binding.box2.setEnabled(true);
                    activity.submitReward(activity.coinLabel);
                    activity.binding.box2.setImageResource(R.drawable.box_open);
                    break;
                case 3:
                    activity.binding.box3.setEnabled(true);
                    activity.submitReward(activity.coinLabel);
                    activity.binding.box3.setImageResource(R.drawable.box_open);
                    break;
                case 4:
                    activity.binding.box4.setEnabled(true);
                    activity.submitReward(activity.coinLabel);
                    activity.binding.box4.setImageResource(R.drawable.box_open);
                    break;
                case 5:
                    activity.binding.box5.setEnabled(true);
                    activity.submitReward(activity.coinLabel);
                    activity.binding.box5.setImageResource(R.drawable.box_open);
                    break;
                case 6:
                    activity.binding.box6.setEnabled(true);
                    activity.submitReward(activity.coinLabel);
                    activity.binding.box6.setImageResource(R.drawable.box_open);
                    break;
                case 7:
                    activity.binding.box7.setEnabled(true);
                    activity.submitReward(activity.coinLabel);
                    activity.binding.box7.setImageResource(R.drawable.box_open);
                    break;
            }

            // The counter is read again from the store, not from the field. After a reset both are
            // 1. Example: a stored 3 opens box 3 and saves 4.
            int counter = activity.dataStore.getInt("DailyBonusCounter");
            activity.dataStore.putInt("DailyBonusCounter", counter + 1);

            // Walks down from the box before today's, and does not run on day 1. Example: a
            // counter of 4 marks boxes 3, 2 and 1 as opened. Only the images change; earlier boxes
            // are not re-enabled.
            for (int i = activity.dailyBonusCounter - 1; i >= 1; i--) {
                switch (i) {
                    case 1:
                        activity.binding.box1.setImageResource(R.drawable.box_open);
                        break;
                    case 2:
                        activity.binding.box2.setImageResource(R.drawable.box_open);
                        break;
                    case 3:
                        activity.binding.box3.setImageResource(R.drawable.box_open);
                        break;
                    case 4:
                        activity.binding.box4.setImageResource(R.drawable.box_open);
                        break;
                    case 5:
                        activity.binding.box5.setImageResource(R.drawable.box_open);
                        break;
                    case 6:
                        activity.binding.box6.setImageResource(R.drawable.box_open);
                        break;
                    case 7:
                        activity.binding.box7.setImageResource(R.drawable.box_open);
                        break;
                }
            }
        }
    }
}
