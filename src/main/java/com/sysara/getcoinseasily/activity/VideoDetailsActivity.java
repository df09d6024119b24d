/*
 * Shows one video's title, image and reward, and pays the reward after a full watch confirmed by
 * link. Two flags carry the watch across leaving and returning: watching marks that the video was
 * opened, and timerFinished that the timer ran out. onResume reads both once and clears them. It
 * then either shows the link sheet, or cancels the timer and shows video_watch_full. claimCoins is
 * the last step, reached after the link check.
 */
package com.sysara.getcoinseasily.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.sysara.getcoinseasily.R;

import java.util.HashMap;

import AppConfig.PrefsHelper;
import app.callback.ClickDispatcher;
import app.callback.VideoClickHandler;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;
import app.menu.ResultRowBinding;
import app.ui.transition.MultiCallback;
import de.hdodenhof.circleimageview.CircleImageView;
import ui.AppHelper;
import views.HeaderBinding;

/**
 * One video to watch (extras image, videoLink, tv_item_title, coin). Watch Video starts a two
 * minute timer and opens YouTube (ClickDispatcher 13). Back on this screen after the timer ran
 * out, a sheet asks for the watched video's link; VideoClickHandler checks it against videoUrl,
 * opens the tickets and then DismissTask closes the sheet and calls claimCoins, which saves the
 * coins to Firebase and credits them (MultiCallback 14, request 1005). Coming back earlier
 * cancels the timer.
 */
public class VideoDetailsActivity extends AppCompatActivity {

    public static int videoCode;
    public VideoDetailsActivity context;
    public PrefsHelper helper;
    public LoaderDialog progressDialog;
    public ResultRowBinding binding;
    public String videoUrl;
    public String coins;
    /**
     * Neither flag is set to true within this class. onResume resets both after reading them.
     */
    public boolean watching = false;
    public boolean timerFinished = false;
    /**
     * Not created in this class. onResume cancels it when the user returns early, so it must exist
     * whenever watching is true.
     */
    public CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View root = getLayoutInflater().inflate(R.layout.activity_video_details, null, false);
        // The constructor takes the views by position. This is the first of ResultRowBinding's two
        // forms, and the sheet in showLinkCheck uses the other.
        binding = new ResultRowBinding((RelativeLayout) root, root.findViewById(R.id.tv_item_title),
                root.findViewById(R.id.iv_item_image), root.findViewById(R.id.tv_coin),
                root.findViewById(R.id.tv_watch_time), HeaderBinding.bind(root.findViewById(R.id.header)),
                root.findViewById(R.id.tv_steps), root.findViewById(R.id.tv_watch), root.findViewById(R.id.tv_steps_title));
        setContentView(root);

        helper = new PrefsHelper(this);
        progressDialog = new LoaderDialog(this, 0);
        // videoLink is kept to compare against the pasted link. coin is used both for the labels
        // and for the claim.
        videoUrl = getIntent().getStringExtra("videoLink");
        coins = getIntent().getStringExtra("coin");

        AppHelper.setupToolbar(this, (HeaderBinding) binding.header, R.string.title_video_details, -1, true);
        Glide.with(this).load(getIntent().getStringExtra("image")).into((CircleImageView) binding.icon);
        binding.titleText.setText(getIntent().getStringExtra("tv_item_title"));
        // A coin extra of "20" shows as "+20 Coins", and a missing one shows "+null Coins".
        binding.valueText.setText("+" + coins + " Coins");
        // leftDivider carries ClickDispatcher kind 13.
        binding.leftDivider.setOnClickListener(new ClickDispatcher(this, 13));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a return after opening the video counts here. A plain resume skips straight to the
        // coin refresh.
        if (watching) {
            watching = false;
            // There are two cases. If the timer ran out, watching and timerFinished are both true,
            // both are cleared, and the sheet opens. If the user came back early, timerFinished is
            // false, so the timer is cancelled, the message is shown, and the video has to be
            // watched again.
            if (timerFinished) {
                timerFinished = false;
                showLinkCheck();
            } else {
                timer.cancel();
                AppUtils.showErrorDialog(this, getString(R.string.video_watch_full));
            }
        }
        // Refreshes the header's coin text on every resume, after any watch handling above.
        AppUtils.refreshSessionToken(this, (TextView) ((HeaderBinding) binding.header).coinsText);
    }

    /**
     * The link check sheet (bottom_sheet_verify, ResultRowBinding's second form).
     */
    public final void showLinkCheck() {
        // Builds a new sheet and a new binding each time this method runs.
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_verify, null, false);
        ResultRowBinding check = new ResultRowBinding((RelativeLayout) view, view.findViewById(R.id.tv_verify_title),
                (TextInputEditText) view.findViewById(R.id.et_video_link), (AppCompatImageView) view.findViewById(R.id.iv_ticket1),
                view.findViewById(R.id.iv_ticket2), view.findViewById(R.id.iv_ticket3),
                (LinearLayout) view.findViewById(R.id.ll_tickets), view.findViewById(R.id.tv_verify_coin),
                view.findViewById(R.id.tv_verify));
        // Shows the same "+coins Coins" label as the main screen.
        check.valueText.setText("+" + coins + " Coins");
        // The handler gets the binding, so it can read et_video_link and the ticket views, and the
        // sheet, so it can close it.
        check.counterText.setOnClickListener(new VideoClickHandler(this, 0, check, sheet));
        sheet.setContentView(view);
        sheet.show();
    }

    /**
     * Saves the video's coins to Firebase; MultiCallback 14 then credits them (request 1005).
     */
    public final void claimCoins() {
        // Shown before the save, and not dismissed in this method.
        progressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("title", "Watch Video");
        map.put("coins", coins);
        // The title "Watch Video" is used in both the map and the save call. The amount is the
        // coin extra exactly as received.
        AppUtils.saveCoinsToFirebase(PrefsHelper.getString("USER_ID"), "Watch Video", coins, new MultiCallback(14, this, map));
    }
}
