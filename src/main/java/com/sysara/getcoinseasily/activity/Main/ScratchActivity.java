/*
 * Shows one scratch card with a random reward while today's card count is below the saved limit.
 * onCreate binds the layout views by id, starts the counter again when the saved date is not
 * today, and then either shows the limit state or draws the card's coins. The scratch listener
 * opens the win dialog once, guarded by revealed, and hands amount to ScratchDialogClickListener.
 */
package com.sysara.getcoinseasily.activity.Main;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sysara.getcoinseasily.R;

import java.util.Random;

import Metrics.ClickStore;
import app.callback.ScratchDialogClickListener;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;
import app.dialog.AlertBuilder;
import app.dialog.AlertDialogHandle;
import app.menu.ScratchCardBinding;
import app.views.ViewFinder;
import com.sysara.getcoinseasily.activity.SysaRaActivity;
import in.myinnos.androidscratchcard.ScratchCard;
import ui.AppHelper;
import views.HeaderBinding;

/**
 * One scratch card a turn, up to SCRATCH_LIMIT (saved from the settings) a day. Scratching half of
 * the card shows its coins; the dialog's OK is ScratchDialogClickListener, which counts the
 * scratch and saves the coins (MultiCallback kind 11, answered by ScratchResponseCallback).
 */
public class ScratchActivity extends AppCompatActivity {

    public ScratchActivity context;
    public ClickStore clickStore;
    public LoaderDialog progressDialog;
    public ScratchCardBinding binding;
    /** The coins under the current card. */
    public int amount;
    private boolean revealed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View root = getLayoutInflater().inflate(R.layout.activity_scratch, null, false);
        // The order of these ids must match the casts passed to ScratchCardBinding below. A swap
        // would throw ClassCastException.
        int[] ids = {R.id.header, R.id.rl_scratch_container, R.id.tv_scratch_title, R.id.tv_scratch_left,
                R.id.rl_scratch, R.id.tv_scratch_amount, R.id.scratch_card, R.id.rl_limit_over, R.id.tv_scratch_note};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findById(ids[i], root);
            if (views[i] == null) {
                // Stops at the first id that is not found and names its resource.
                throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(ids[i])));
            }
        }
        HeaderBinding header = HeaderBinding.bind(views[0]);
        binding = new ScratchCardBinding((RelativeLayout) root, header, (RelativeLayout) views[1], (TextView) views[2],
                (TextView) views[3], (RelativeLayout) views[4], (TextView) views[5], (ScratchCard) views[6],
                (RelativeLayout) views[7], (TextView) views[8]);
        setContentView(root);
        clickStore = new ClickStore(this);
        progressDialog = new LoaderDialog(this, 0);
        AppHelper.setupToolbar(this, header, R.string.scratch_title, -1, true);

        // SCRATCH_COUNT counts today's cards, so a new day starts it again.
        String today = SysaRaActivity.getTodayDate();
        // This also holds on first run, when no date has been saved, so the counter starts at 0.
        if (!today.equals(clickStore.getString("scratch_last_date"))) {
            clickStore.putString("scratch_last_date", today);
            clickStore.putInt("SCRATCH_COUNT", 0);
        }
        // Example: SCRATCH_LIMIT "5" with SCRATCH_COUNT 2 gives 3 cards left. A limit that is
        // missing or not a number reads as 0, which leaves no cards.
        int left = SpinActivity.toInt(clickStore.getString("SCRATCH_LIMIT")) - clickStore.getInt("SCRATCH_COUNT");
        // Math.max keeps the shown number at 0 or above: a limit of 3 with a count of 5 shows 0,
        // not -2.
        binding.subtitleText.setText(getString(R.string.scratch_left, Math.max(left, 0)));
        if (left <= 0) {
            // INVISIBLE hides the card but keeps its space in the layout.
            binding.scratchArea.setVisibility(View.INVISIBLE);
            binding.frontView.setVisibility(View.VISIBLE);
            // Returning here skips the card setup, so no reward is drawn and no scratch listener
            // is set.
            return;
        }
        // nextInt(10) returns 0 to 9, so amount is 1 to 10.
        amount = 1 + new Random().nextInt(10);
        ((TextView) binding.backView).setText(getString(R.string.scratch_coins, amount));
        ((ScratchCard) binding.scratchCard).setOnScratchListener((card, visiblePercent) -> {
            // visiblePercent is a fraction, so 0.5f means half. The listener keeps firing as
            // scratching goes on, and revealed makes the dialog open only once.
            if (!revealed && visiblePercent >= 0.5f) {
                revealed = true;
                card.setVisibility(View.GONE);
                AlertBuilder builder = new AlertBuilder(this);
                builder.setMessage(getString(R.string.game_won_coins, amount));
                // The dialog cannot be cancelled, so OK and its ScratchDialogClickListener is the
                // only way out.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new ScratchDialogClickListener(this, amount, 1));
                AlertDialogHandle dialog = builder.create();
                dialog.show();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the session and writes the balance into the header.
        AppUtils.refreshSessionToken(this, (TextView) ((HeaderBinding) binding.headerView).headerBalance);
    }
}
