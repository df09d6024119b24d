/*
 * Opens the earn dialog of a JoinEarnActivity for one of four tasks chosen by mode: 0 rating, 1
 * Instagram, 2 Whatsapp, and any other value Telegram. Each branch builds its message from a coin
 * amount stored under a task-specific PrefsHelper key. It passes an icon, that message, an action
 * tag and a button label to showEarnDialog.
 */
package app.callback;

import android.view.View;

import app.callbacks.LoaderDialog;
import AppConfig.PrefsHelper;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.JoinEarnActivity;

public final class EarnOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final JoinEarnActivity activity;

    public EarnOptionClickListener(JoinEarnActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                LoaderDialog loaderDialog = JoinEarnActivity.loaderDialog;
                activity.showEarnDialog(R.drawable.dialog_rating, "Earn " + PrefsHelper.getString("RATING_AMOUNT") + " Coins to Rate 5 Star ⭐ Our app", "RateUs", "Rating");
                break;
            case 1:
                LoaderDialog loaderDialog1 = JoinEarnActivity.loaderDialog;
                // The Instagram text reads the YOU_TUBE_AMOUNT key, and the Whatsapp text reads
                // SHARE_APP_AMOUNT. The keys do not follow the task names, so changing an amount
                // means editing the key listed here.
                activity.showEarnDialog(R.drawable.instagram, "Earn " + PrefsHelper.getString("YOU_TUBE_AMOUNT") + " Coins to follow our Instagram id", "Instagram", "Join");
                break;
            case 2:
                LoaderDialog loaderDialog2 = JoinEarnActivity.loaderDialog;
                activity.showEarnDialog(R.drawable.dialog_what, "Earn " + PrefsHelper.getString("SHARE_APP_AMOUNT") + " Coins to join our Whatsapp channel", "Whatsapp", "Join and Enable notification 🔔");
                break;
            default:
                LoaderDialog loaderDialog3 = JoinEarnActivity.loaderDialog;
                // The tag is spelled "Telegtam", the same string DialogActionClickListener tests
                // for its Telegram branch.
                activity.showEarnDialog(R.drawable.dialog_teli, "Earn " + PrefsHelper.getString("TELEGRAM_AMOUNT") + " Coins to join our telegram channel and Get ✅ all payments proofs in telegram", "Telegtam", "Join");
                break;
        }
    }
}
