/*
 * Lists four social tasks whose rows open an earn dialog; the dialog's button hands its action
 * string and the dialog to DialogActionClickListener. Listeners record that a task was opened by
 * setting one of four flags. onResume runs when the user comes back, and it turns each set flag
 * into exactly one bonus post, clearing the flag first. A bonus post shows the shared loader and
 * saves the coins under the stored USER_ID, with MultiCallback kind 4 receiving the title and the
 * amount.
 */
package com.sysara.getcoinseasily.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.R;

import java.util.HashMap;

import AppConfig.PrefsHelper;
import app.callback.DialogActionClickListener;
import app.callback.EarnOptionClickListener;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;
import app.menu.ListScreenBinding;
import app.ui.transition.MultiCallback;
import ui.AppHelper;
import views.HeaderBinding;

/**
 * Social tasks: rate the app, follow on Instagram, join the WhatsApp and the Telegram channels.
 * A task's row opens its earn dialog (EarnOptionClickListener); its button shows an ad where the
 * task has one and opens the task (DialogActionClickListener 0). When the user comes back, the
 * task's bonus is saved to Firebase and credited (MultiCallback 4, request 1005, JoinEarnCallback).
 */
public class JoinEarnActivity extends AppCompatActivity {

    // One loader under the two names that the listeners read.
    public static LoaderDialog loaderDialog;
    public static LoaderDialog loadingHelper;
    // Set when a task has been opened: Telegram (TelegramLinkListener), Instagram
    // (JoinEarnAdListener), WhatsApp (DialogActionClickListener) and the rating (FontRequestHolder).
    public static boolean telegramOpened = false;
    /**
     * The Instagram flag: onResume pays YOU_TUBE_AMOUNT for it under the title Instagram Bonus.
     */
    public boolean adCompleted = false;
    public boolean whatsappOpened = false;
    public boolean ratingOpened = false;
    public JoinEarnActivity context;
    public PrefsHelper prefs;
    public FullScreenAdmanager adHelper;
    public ListScreenBinding viewHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View root = getLayoutInflater().inflate(R.layout.activity_join_earn, null, false);
        viewHolder = ListScreenBinding.bind(root);
        setContentView(root);

        prefs = new PrefsHelper(this);
        adHelper = new FullScreenAdmanager(this);
        // Both static names point to the same new loader, replacing any loader left by an earlier
        // instance.
        loaderDialog = loadingHelper = new LoaderDialog(this, 0);

        AppHelper.setupToolbar(this, (HeaderBinding) viewHolder.header, R.string.title_join_earn, -1, true);
        // The option index picks the task: 0 rate, 1 Instagram, 2 WhatsApp, 3 Telegram, matching
        // the row ids.
        findViewById(R.id.ll_rate).setOnClickListener(new EarnOptionClickListener(this, 0));
        findViewById(R.id.ll_instagram).setOnClickListener(new EarnOptionClickListener(this, 1));
        findViewById(R.id.ll_whatsapp).setOnClickListener(new EarnOptionClickListener(this, 2));
        findViewById(R.id.ll_telegram).setOnClickListener(new EarnOptionClickListener(this, 3));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each flag is cleared before its post, so a later resume does not pay the same task
        // twice; if several flags are set, each sends its own request, in this order.
        if (ratingOpened) {
            ratingOpened = false;
            postBonus("Rating Bonus", PrefsHelper.getString("RATING_AMOUNT"));
        }
        if (adCompleted) {
            adCompleted = false;
            postBonus("Instagram Bonus", PrefsHelper.getString("YOU_TUBE_AMOUNT"));
        }
        if (whatsappOpened) {
            whatsappOpened = false;
            postBonus("Whatsapp Bonus", PrefsHelper.getString("SHARE_APP_AMOUNT"));
        }
        if (telegramOpened) {
            telegramOpened = false;
            postBonus("Telegram Bonus", PrefsHelper.getString("TELEGRAM_AMOUNT"));
        }
        // Refreshes the session and the header's coin count on every return.
        AppUtils.refreshSessionToken(this, (TextView) ((HeaderBinding) viewHolder.header).coinsText);
    }

    /**
     * The amounts are those that the task's earn dialog shows.
     */
    public final void postBonus(String title, String coins) {
        // The map carries the title and coins to MultiCallback, which credits them after the
        // Firebase write.
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("coins", coins);
        // The loader is shown before the write, and closing it is left to the callback chain.
        loadingHelper.show();
        // The amount goes out as the stored string, without parsing.
        AppUtils.saveCoinsToFirebase(PrefsHelper.getString("USER_ID"), title, coins, new MultiCallback(4, this, map));
    }

    /**
     * The earn dialog of one task (layout dialog_popup): its picture, text and button; the button
     * runs the task named by action.
     */
    public final void showEarnDialog(int image, String text, String action, String buttonText) {
        // A new dialog on each call; only the button's listener keeps hold of it.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_popup);
        // The window background is made transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so the back button closes it without running the action.
        dialog.setCancelable(true);
        // Shown before its views are filled, which works because setContentView has already run.
        dialog.show();
        ((ImageView) dialog.findViewById(R.id.img)).setImageResource(image);
        ((TextView) dialog.findViewById(R.id.tit)).setText(text);
        TextView button = dialog.findViewById(R.id.tv_ok);
        button.setText(buttonText);
        // Kind 0 with the action string decides which task opens; the dialog is passed along with
        // it.
        button.setOnClickListener(new DialogActionClickListener(this, action, dialog, 0));
    }
}
