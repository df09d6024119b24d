/*
 * Exercises the balloons screen against the local server: a round of ten bursts, the reward popup,
 * the wallet credit, the daily counter, and the rule that a stored count of ten refuses further
 * rounds. The second test switches on the install-ad setting and forces the ad library's static
 * fill and click flags. A round at a stored count of three then asks for a task, and the next
 * round pays only after a package is installed. tearDown stops the server and resets both flags,
 * because static fields outlive a single test.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.utils.InstallAdReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import AppConfig.PrefsHelper;
import Metrics.ClickStore;
import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class BalloonsTest {
    @After
    public void tearDown() {
        AppServer.stop();
        AudienceNetworkAds.testFill = false;
        AudienceNetworkAds.testClick = false;
    }

    /**
     * The id must name a TextView, or the cast fails.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Bursts the ten balloons; then task by task, so that a test can install an app while the install ad is up. */
    private static void burstAll(BalloonsActivity screen) {
        // Balloon ids are looked up by name from balloon1 to balloon10, so the layout must keep
        // those names.
        for (int i = 1; i <= 10; i++) {
            screen.findViewById(screen.getResources().getIdentifier("balloon" + i, "id", screen.getPackageName())).performClick();
        }
        // Runs one main-looper task at a time, at most 5000, and stops early when a fullscreen ad
        // manager exists, Screens.showing reports a dialog, or the limit toast is the latest one.
        for (int i = 0; i < 5000 && screen.fullscreenAdManager == null && Screens.showing("") == null
                && !"Today's limit is over".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void aRoundCreditsTheShownRewardAndCountsTowardTheLimit() throws Exception {
        BalloonsActivity screen = Screens.open(BalloonsActivity.class, "balloons@example.com").get();
        assertEquals("Balloons", text(screen, R.id.tv_header_title));
        // A fresh account starts at zero rounds of a daily ten.
        assertEquals("Today: 0 / 10", text(screen, R.id.tv_balloon_count));
        burstAll(screen);
        // The expected numbers are taken from the screen rather than fixed.
        String reward = text(screen, R.id.tv_reward);
        Screens.ok("Congratulations you won " + reward + " Coins");
        assertTrue(Screens.toast(reward + " coins added to your wallet"));
        // The balance equals the reward exactly, which assumes the account had no coins before.
        assertEquals(Integer.parseInt(reward), Screens.balance(screen));
        // After the popup the screen is replaced; the test waits for a different BalloonsActivity
        // instance to be resumed and reads that one.
        Server.waitFor(() -> Screens.resumed(BalloonsActivity.class) != screen, 3000);
        BalloonsActivity next = Screens.resumed(BalloonsActivity.class);
        // The header coins arrive asynchronously, so this polls for up to five seconds.
        assertTrue(Server.waitFor(() -> reward.equals(text(next, R.id.tv_header_coins)), 5000));
        assertEquals("Today: 1 / 10", text(next, R.id.tv_balloon_count));

        // Writes the daily count straight to the limit of ten, so the following round must be
        // refused.
        new ClickStore(next).putInt("BURST_BALLOON_COUNT", 10);
        burstAll(Robolectric.buildActivity(BalloonsActivity.class).setup().get());
        // No reward popup may appear; the limit toast is the latest one instead.
        assertNull(Screens.showing("Congratulations"));
        assertEquals("Today's limit is over", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void atTheFullscreenCountTheInstallAdPaysOnlyAfterAnInstall() throws Exception {
        // The opened screen logs the account in and serves as the store's context.
        ClickStore store = new ClickStore(Screens.open(BalloonsActivity.class, "balloons@example.com").get());
        // Install ads on and a stored count of three, with the ad library told to fill and click,
        // send this round to the fullscreen ad.
        PrefsHelper.putString("Ad_install", "on");
        store.putInt("BURST_BALLOON_COUNT", 3);
        AudienceNetworkAds.testFill = true;
        AudienceNetworkAds.testClick = true;
        BalloonsActivity first = Robolectric.buildActivity(BalloonsActivity.class).setup().get();
        burstAll(first);
        // The first round at this count shows a task prompt instead of paying.
        Screens.ok("Please complete task to claim reward");

        Server.waitFor(() -> Screens.resumed(BalloonsActivity.class) != first, 3000);
        BalloonsActivity screen = Screens.resumed(BalloonsActivity.class);
        burstAll(screen);
        // The install ad hands off to InstallAdReceiver, which is the next service this screen
        // started.
        assertEquals(InstallAdReceiver.class.getName(), Shadows.shadowOf(screen).getNextStartedService().getComponent().getClassName());
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.offerone";
        // The payout waits on an install; adding any package through the shadow package manager
        // lets the reward popup appear.
        Shadows.shadowOf(screen.getPackageManager()).installPackage(app);
        Screens.ok("Congratulations you won " + text(screen, R.id.tv_reward) + " Coins");
        assertTrue(Screens.toast(text(screen, R.id.tv_reward) + " coins added to your wallet"));
    }
}
