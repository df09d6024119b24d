/*
 * Builds a six-character random captcha from a fixed alphabet, shows it with the remaining count,
 * and checks the typed text against it on submit. Views are found by id into an array whose
 * positions feed the TabPagerBinding constructor. A right answer disables submit and starts a
 * settings fetch with CaptchaAdCallback and a ten-second CaptchaCountDownTimer together. A wrong
 * answer clears the input and draws a new captcha. The loader in adLoadingDialog is static and is
 * replaced by each new screen.
 */
package com.sysara.getcoinseasily.activity.Main;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ci.ads.FullScreenAdmanager;
import com.ci.ads.FullscreenAdManagerDailyCheckin;
import com.sysara.getcoinseasily.R;

import java.util.Random;

import AppConfig.PrefsHelper;
import app.callback.ClickDispatcher;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;
import app.callbacks2.CaptchaAdCallback;
import app.callbacks2.CaptchaCountDownTimer;
import app.menu.TabPagerBinding;
import app.tasks.TaskRunner;
import app.views.ViewFinder;
import ui.AppHelper;
import views.HeaderBinding;

/**
 * Type the captcha shown, up to CAPTCHA_LIMIT (saved from the settings) a day. The submit button is
 * ClickDispatcher kind 2, which checks the limit and may show an install ad first
 * (CaptchaAdCallback, then onAdSuccess). A right captcha is counted (CaptchaAdCallback.isSuccess
 * once the settings are fresh) and starts CaptchaCountDownTimer, whose end offers 10 coins
 * (DialogClickListener kind 0, CaptchaBonusAdListener, CaptchaResponseCallback).
 */
public class CaptchaActivity extends AppCompatActivity {

    /**
     * 55 characters: the letters without I, O, i, l and o, and the digits 2 to 9.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";

    /** The loader of the install ad; the ad's result closes it. */
    public static LoaderDialog adLoadingDialog;
    public CaptchaActivity context;
    public PrefsHelper prefs;
    /** titleText: the captcha, subtitleText: the count, footerText: submit, bottomSpacer: input. */
    public TabPagerBinding views;
    public FullscreenAdManagerDailyCheckin adManager;
    public FullScreenAdmanager fullScreenAdManager;
    public LoaderDialog progressDialog;
    /** Captchas left today, as the submit click found them. */
    public int remaining;
    /** Today's limit, CAPTCHA_LIMIT. */
    public int captchaTotal;
    /**
     * The captcha on screen, compared case-sensitively with the trimmed input.
     */
    public String captchaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View root = getLayoutInflater().inflate(R.layout.activity_captcha, null, false);
        // Positions matter: 4 is the header, 6 the refresh row, 7 the submit text and 8 the input,
        // and the constructor below takes them in this order.
        int[] ids = {R.id.ll_captcha_content, R.id.tv_captcha_code, R.id.ll_captcha_box, R.id.tv_captcha_count,
                R.id.header, R.id.sv_captcha, R.id.ll_captcha_refresh, R.id.tv_captcha_submit, R.id.et_captcha};
        View[] found = new View[ids.length];
        // An id that does not resolve stops onCreate with a NullPointerException naming the
        // resource.
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewFinder.findById(ids[i], root);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(ids[i])));
            }
        }
        HeaderBinding header = HeaderBinding.bind(found[4]);
        views = new TabPagerBinding((RelativeLayout) root, (LinearLayout) found[0], (TextView) found[1],
                (LinearLayout) found[2], (TextView) found[3], header, (ScrollView) found[5],
                (LinearLayout) found[6], (TextView) found[7], (EditText) found[8]);
        setContentView(root);
        prefs = new PrefsHelper(this);
        adManager = new FullscreenAdManagerDailyCheckin(this);
        fullScreenAdManager = new FullScreenAdmanager(this);
        progressDialog = new LoaderDialog(this, 0);
        adLoadingDialog = new LoaderDialog(this, 1);
        AppHelper.setupToolbar(this, header, R.string.captcha_title, -1, true);

        captchaTotal = SpinActivity.toInt(prefs.getConfig("CAPTCHA_LIMIT"));
        // The count and the first captcha are set before any click is wired.
        updateRemainingCount();
        resetCaptcha();
        // Refresh draws a new captcha but keeps the typed text.
        views.iconView.setOnClickListener(v -> resetCaptcha());
        views.footerText.setOnClickListener(new ClickDispatcher(this, 2));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return, so the header balance is fetched again after an ad or the reward.
        AppUtils.refreshSessionToken(this, (TextView) ((HeaderBinding) views.headerView).headerBalance);
    }

    /** Shows "left / limit" (TaskRunner kind 19). */
    public void updateRemainingCount() {
        new TaskRunner(this, 19).run();
    }

    /** A new random captcha of six letters and digits. */
    public void resetCaptcha() {
        // Six independent picks from 55 characters give 55^6, about 27.7 billion possible codes.
        Random random = new Random();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        captchaCode = code.toString();
        views.titleText.setText(captchaCode);
    }

    /** Checks the typed captcha; a right one is counted and starts the timer to the reward. */
    public void openCaptcha() {
        EditText input = (EditText) views.bottomSpacer;
        // trim drops spaces around the input, but case still counts: typing k7Pq2x for K7Pq2x
        // fails.
        if (!captchaCode.equals(input.getText().toString().trim())) {
            Toast.makeText(context, R.string.captcha_wrong, Toast.LENGTH_SHORT).show();
            // A wrong answer costs nothing: the input is cleared, a new captcha is drawn, and
            // submit stays enabled.
            input.getText().clear();
            resetCaptcha();
            return;
        }
        // Disabled so the same right captcha cannot be sent twice while the timer runs; this
        // method never enables it again.
        views.footerText.setEnabled(false);
        // The fetch and the timer start together: counting the captcha waits on the fetch, while
        // the timer runs regardless.
        AppUtils.fetchSettings(this, new CaptchaAdCallback(this));
        // 10000 ms, that is ten seconds, with timer mode 0.
        new CaptchaCountDownTimer(this, 10000L, 0).start();
    }

    /** The install ad was completed: the captcha goes on. */
    public void onAdSuccess() {
        // Runs the same check as a direct submit, so the input must still hold the captcha on
        // screen.
        openCaptcha();
    }
}
