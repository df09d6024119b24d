/*
 * Robolectric tests of CaptchaActivity against the local AppServer. Each test opens the screen
 * logged in under its own address, types into the captcha field, and presses submit. It then
 * checks the "left / 10" counter, the toasts, the reward dialog and the wallet balance. solve
 * chains the whole winning path: the counter drop, a countdown on the submit button, the
 * congratulations dialog and the screen being replaced. The ad test flags are static and the
 * server keeps running between calls, so tearDown resets both after every test.
 */
package com.sysara.getcoinseasily.activity.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.sysara.getcoinseasily.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import AppConfig.PrefsHelper;
import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class CaptchaActivityTest {

    @After
    public void tearDown() {
        // These static flags would otherwise leave ads filling or clicking in whatever test runs
        // next.
        AudienceNetworkAds.testFill = false;
        AudienceNetworkAds.testClick = false;
        AppServer.stop();
    }

    /**
     * Reads the counter of captchas left, shown as "left / 10", e.g. "10 / 10" on a fresh day.
     */
    public static String count(ActivityController<CaptchaActivity> controller) {
        return ((TextView) controller.get().findViewById(R.id.tv_captcha_count)).getText().toString();
    }

    /**
     * The text is set before the click so the submission sees what was typed.
     */
    private static void submit(CaptchaActivity screen, String typed) {
        ((EditText) screen.findViewById(R.id.et_captcha)).setText(typed);
        screen.findViewById(R.id.tv_captcha_submit).performClick();
    }

    /** Types the captcha shown, lets the countdown run out and takes the coins after the ad. */
    public static void solve(ActivityController<CaptchaActivity> controller, int left) {
        // The instance is kept so the final wait can tell when the controller holds a different
        // one.
        CaptchaActivity screen = controller.get();
        // captchaCode is read straight from the screen as the right answer.
        submit(screen, screen.captchaCode);
        // With left = 10 this waits up to 10 s for the server's reply to turn the counter into "9
        // / 10".
        Server.waitFor(() -> count(controller).equals((left - 1) + " / 10"), 10000);
        assertEquals(left - 1 + " / 10", count(controller));
        // Advances the main looper's clock 5 s; at that point the submit button must show a single
        // digit from 1 to 5, so a countdown is still running.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(((TextView) screen.findViewById(R.id.tv_captcha_submit)).getText().toString().matches("[1-5]"));
        // Another 5 s lets the countdown run out, after which the congratulations dialog for 10
        // coins is confirmed through Screens.ok.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Screens.ok("Congratulations you won 10 Coins");
        // The reward replaces the activity with a new instance, so after solve the caller must
        // read controller.get() again rather than reuse an old screen.
        Server.waitFor(() -> controller.get() != screen, 10000);
    }

    @Test
    public void theRightCaptchaIsCountedAndCreditedAfterTheCountdown() throws Exception {
        // A separate account per test keeps the counts of one test out of another.
        ActivityController<CaptchaActivity> controller = Screens.open(CaptchaActivity.class, "captcha@example.com");
        int before = Screens.balance(controller.get());
        assertEquals("10 / 10", count(controller));

        solve(controller, 10);

        // The toast, balance and counter are read after solve, so they come from the new screen
        // instance.
        assertEquals("10 coins added to your wallet", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 10, Screens.balance(controller.get()));
        assertEquals("9 / 10", count(controller));
    }

    @Test
    public void aWrongOrEmptyCaptchaGetsTheMessageAndCountsNothing() throws Exception {
        ActivityController<CaptchaActivity> controller = Screens.open(CaptchaActivity.class, "wrong@example.com");
        CaptchaActivity screen = controller.get();
        // Two failing inputs: the right code with an extra leading "x", and an empty field.
        for (String typed : new String[]{"x" + screen.captchaCode, ""}) {
            submit(screen, typed);
            // The condition is never true, so this only lets 500 ms pass for any reply to arrive.
            Server.waitFor(() -> false, 500);
            assertEquals(screen.getString(R.string.captcha_wrong), ShadowToast.getTextOfLatestToast());
            assertEquals("10 / 10", count(controller));
            // Submit stays enabled after a wrong answer, so the user can try again.
            assertTrue(screen.findViewById(R.id.tv_captcha_submit).isEnabled());
        }
        assertNull(Screens.showing("Congratulations"));
    }

    @Test
    public void theLimitHoldsFromAFreshDayToTheLastCaptcha() throws Exception {
        ActivityController<CaptchaActivity> controller = Screens.open(CaptchaActivity.class, "limit@example.com");
        // Ten solves take the counter from 10 down to 0; each call gets the count shown before
        // that solve.
        for (int left = 10; left > 0; left--) {
            solve(controller, left);
        }
        assertEquals("0 / 10", count(controller));
        // An eleventh right code, sent once the counter shows "0 / 10".
        submit(controller.get(), controller.get().captchaCode);
        Server.waitFor(() -> false, 500);
        assertEquals("Today's limit is over", ShadowToast.getTextOfLatestToast());
        assertEquals("0 / 10", count(controller));
    }

    @Test
    public void theInstallAdOfTheNamedClickLetsTheCaptchaOnOnlyAfterAnInstall() throws Exception {
        ActivityController<CaptchaActivity> controller = Screens.open(CaptchaActivity.class, "install@example.com");
        CaptchaActivity screen = controller.get();
        // These two settings turn on the install interstitial for the captcha; the value stored
        // under the second key is used as given.
        PrefsHelper.putString("captcha ads install Interstitial", "on");
        PrefsHelper.putString("captcha install Interstitial", "11");
        // With testFill the ad loads, so the first submit only asks the user to complete the task
        // and the counter stays at 10.
        AudienceNetworkAds.testFill = true;
        submit(screen, screen.captchaCode);
        Screens.ok("Please complete task to claim reward");
        assertEquals("10 / 10", count(controller));

        // With testClick the second press reaches the ad's click, and the counter is expected to
        // fall only after a package is installed.
        AudienceNetworkAds.testClick = true;
        screen.findViewById(R.id.tv_captcha_submit).performClick();
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.offerone";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        // The package is installed into Robolectric's package manager before the wait for "9 / 10"
        // begins.
        Shadows.shadowOf(screen.getPackageManager()).installPackage(app);
        Server.waitFor(() -> count(controller).equals("9 / 10"), 10000);
        assertEquals("9 / 10", count(controller));
    }
}
