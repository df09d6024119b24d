/*
 * Creates the notification channel and the loader, then waits on a single settings fetch whose
 * ResultCallback is this activity. isSuccess branches on the stored SING_UP value. Only 1 takes
 * the bonus path. Everything after the Firebase write happens in MultiCallback and its listeners,
 * which use this screen's loader, notification manager and notificationId. Any other value opens
 * MainActivity and finishes this screen.
 */
package com.sysara.getcoinseasily.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sysara.getcoinseasily.R;

import java.util.HashMap;

import ApiCallbacks.ResultCallback;
import AppConfig.PrefsHelper;
import JsonHelper.GsonHelper;
import app.callback.NotificationChannelHelper;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;
import app.ui.transition.MultiCallback;

/**
 * Shown after a login that stored the full profile. It first stores the settings (request 1002, as
 * SurePe does on the e-mail path), which MainActivity's home reads when it is created; then a new
 * sign-up (SING_UP 1) gets its sign-up bonus: the coins are written to Firebase, then MultiCallback
 * kind 5 sends request 1005 and LoginSuccessResponseListener posts the notification and opens
 * MainActivity. Any other login goes straight on to MainActivity.
 */
public class LoginSuccessActivity extends AppCompatActivity implements ResultCallback {

    public static final String SIGN_UP_BONUS_TITLE = "Sign Up Bonus";
    /**
     * The coins of the sign-up bonus, fixed in the app like the other bonuses of 10 coins.
     */
    public static final String SIGN_UP_BONUS_COINS = "10";

    /**
     * context and host both hold this activity, for listeners that read either one.
     */
    public LoginSuccessActivity context;
    public Activity host;
    public LoaderDialog loaderDialog;
    public NotificationManager notificationManager;
    /**
     * The id of the next bonus notification; LoginSuccessResponseListener raises it after each one.
     */
    public int notificationId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_success);
        this.context = this;
        this.host = this;
        this.loaderDialog = new LoaderDialog(this, 0);
        // Fetched once here; the bonus notification is posted only later, after the Firebase
        // write.
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The helper is built and dropped; later reads go through its static getters.
        new PrefsHelper(this);
        // The bonus notification goes to test_channel_01, which has to exist from Android 8 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    NotificationChannelHelper.createDefaultChannel(getString(R.string.app_name)));
        }
        // Passes this activity as both the context and the callback that receives the result.
        AppUtils.fetchCoinHistory(this, this);
    }

    /**
     * The settings are stored (AppUtils.fetchCoinHistory's callback).
     */
    @Override
    public final void isSuccess() {
        // Only 1 takes the bonus path; any other value skips straight to the home screen.
        if (PrefsHelper.getInt("SING_UP") == 1) {
            // The same title and coins go both to the Firebase write and, in this map, to
            // MultiCallback kind 5.
            HashMap<String, String> map = GsonHelper.createMap("title", SIGN_UP_BONUS_TITLE, "coins", SIGN_UP_BONUS_COINS);
            // The loader is opened here, and closing it is left to the callback chain.
            loaderDialog.show();
            AppUtils.saveCoinsToFirebase(PrefsHelper.getString("USER_ID"), SIGN_UP_BONUS_TITLE, SIGN_UP_BONUS_COINS,
                    new MultiCallback(5, this, map));
        } else {
            startActivity(new Intent(this, MainActivity.class));
            // finish removes this screen, so pressing back on MainActivity does not return to it.
            finish();
        }
    }
}
