/*
 * Dialog button listener that acts on one of two activities, chosen by kind. Kind 0 casts to
 * BalloonsActivity and requests a full-screen ad with a BalloonBonusListener carrying the amount.
 * Any other kind casts to ScratchActivity and increments its SCRATCH_COUNT and
 * SCRATCH_TOTAL_COUNTER. It then shows the progress dialog and saves the amount as coins through
 * AppUtils.saveCoinsToFirebase, with a MultiCallback holding the title-and-coins map.
 */
package app.callback;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AppUtils;
import app.ui.transition.MultiCallback;

import com.sysara.getcoinseasily.activity.BalloonsActivity;
import com.sysara.getcoinseasily.activity.Main.ScratchActivity;

import java.util.HashMap;

import AppConfig.PrefsHelper;

public final class ScratchDialogClickListener implements DialogInterface.OnClickListener {


    public final int amount;
    public final int kind;
    public final AppCompatActivity activity;

    public ScratchDialogClickListener(AppCompatActivity activity, int amount, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (kind) {
            case 0: {
                // The activity passed in must match the kind: a BalloonsActivity for 0 and a
                // ScratchActivity otherwise, or the cast throws ClassCastException.
                BalloonsActivity balloonsActivity = (BalloonsActivity) activity;
                balloonsActivity.adManager.fbFullScreen(null, false, new BalloonBonusListener( balloonsActivity, amount));
            }
            break;
            default: {

                ScratchActivity scratchActivity = (ScratchActivity) activity;
                // Each counter is read, incremented and written back, so a stored 4 becomes 5 and
                // both counters rise by one per click.
                int scratchCount = scratchActivity.clickStore.getInt("SCRATCH_COUNT");
                scratchCount++;
                scratchActivity.clickStore.putInt("SCRATCH_COUNT", scratchCount);
                int totalScratchCount = scratchActivity.clickStore.getInt("SCRATCH_TOTAL_COUNTER");
                totalScratchCount++;
                scratchActivity.clickStore.putInt("SCRATCH_TOTAL_COUNTER", totalScratchCount);
                scratchActivity.clickStore.getInt("SCRATCH_COUNT");
                // The amount is sent as its decimal string, for example 25 becomes "25", both in
                // the map and in the save call.
                String c = String.valueOf(amount);


                String title="Scratch Bonuss";
                HashMap map = JsonHelper.GsonHelper.createMap("title", title, "coins", c);
                // The progress dialog is shown before the save call, which receives the activity
                // through MultiCallback code 11.
                scratchActivity.progressDialog.show();
                AppUtils.saveCoinsToFirebase(PrefsHelper.getString("USER_ID"), title, c, new MultiCallback(11, scratchActivity, map));
            }
        }


    }
}
