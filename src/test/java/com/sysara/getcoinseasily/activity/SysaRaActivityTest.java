/*
 * Checks the daily claim on SysaRaActivity. The claim appears only after three captchas are
 * solved. It credits 50 coins once and then stays hidden until another day, and an install ad with
 * no install credits nothing. The day is changed through the default time zone with
 * `DailyBoxActivityTest.DAY_1` and `DAY_2`. The zone captured at construction, the ad fill flag
 * and the server are all restored after each test.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.Main.CaptchaActivity;
import com.sysara.getcoinseasily.activity.Main.CaptchaActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;

import AppConfig.PrefsHelper;
import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class SysaRaActivityTest {
    /**
     * Saved when the test object is created, so `tearDown` can restore the JVM's default zone
     * whatever the test set.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        AudienceNetworkAds.testFill = false;
        AppServer.stop();
    }

    private static int shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void theClaimShowsAfterTheCaptchasAndCreditsTheOfferOnceADay() throws Exception {
        TimeZone.setDefault(DailyBoxActivityTest.DAY_1);
        SysaRaActivity screen = Screens.open(SysaRaActivity.class, "easy@example.com").get();
        // Before any captcha, the claim button is hidden.
        assertEquals(View.GONE, shown(screen, R.id.count2));
        screen.findViewById(R.id.iv_htw).performClick();
        // The how-to dialog's OK opens the video link stored under `Daily_Bonus_Video_Link`.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent link = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PrefsHelper.getString("Daily_Bonus_Video_Link"), link.getDataString());

        ActivityController<CaptchaActivity> captcha = Robolectric.buildActivity(CaptchaActivity.class).setup();
        // Solves three captchas with 10, 9 and 8 left, which is enough to show the claim.
        for (int left = 10; left > 7; left--) {
            CaptchaActivityTest.solve(captcha, left);
        }
        // A new instance reads the solved captchas in its own setup.
        screen = Robolectric.buildActivity(SysaRaActivity.class).setup().get();
        int before = Screens.balance(screen);
        assertEquals(View.VISIBLE, shown(screen, R.id.count2));
        screen.findViewById(R.id.count2).performClick();
        // The win dialog follows a server reply, so the test polls for its coin text for up to ten
        // seconds.
        Server.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtWinCoin) != null, 10000);
        assertEquals("50 coins added to your wallet", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtWinCoin)).getText().toString());
        assertEquals(before + 50, Screens.balance(screen));
        assertEquals(View.VISIBLE, shown(screen, R.id.tv_already_received));

        screen = Robolectric.buildActivity(SysaRaActivity.class).setup().get();
        // On the same day, a reopened screen hides the card and shows only the already-received
        // text.
        assertEquals(View.GONE, shown(screen, R.id.cardLayout));
        assertEquals(View.VISIBLE, shown(screen, R.id.tv_already_received));

        // A new day brings the card back, but the claim stays hidden until captchas are solved
        // again.
        TimeZone.setDefault(DailyBoxActivityTest.DAY_2);
        screen = Robolectric.buildActivity(SysaRaActivity.class).setup().get();
        assertEquals(View.VISIBLE, shown(screen, R.id.cardLayout));
        assertEquals(View.GONE, shown(screen, R.id.count2));
    }

    @Test
    public void theInstallAdWithoutAnInstallCreditsNothing() throws Exception {
        SysaRaActivity screen = Screens.open(SysaRaActivity.class, "noinstall@example.com").get();
        // The condition is never true, so this waits the full second for the first screen's
        // startup requests.
        Server.waitFor(() -> false, 1000);
        // A stored captcha count, then a new screen, put the claim button within reach without
        // solving captchas.
        PrefsHelper.putInt("Captcha_remaining_count", 3);
        screen = Robolectric.buildActivity(SysaRaActivity.class).setup().get();
        int before = Screens.balance(screen);
        // Install interstitials are switched on, and `testFill` gives the ad something to show.
        PrefsHelper.putString("easy coin install Interstitial", "on");
        AudienceNetworkAds.testFill = true;
        screen.findViewById(R.id.count2).performClick();
        Screens.ok("Please complete task to claim reward");
        assertEquals(before, Screens.balance(screen));
        assertEquals(View.GONE, shown(screen, R.id.tv_already_received));
        // No win dialog was ever built, so the latest dialog has no coin text.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.txtWinCoin));
    }
}
