/*
 * Checks the spin wheels on the home screen, SpinActivity and SpinMainActivity against the local
 * server. A win is credited once it is confirmed, a server refusal keeps the screen open with its
 * message, and a limit of ten spins a day is counted in ClickStore's `SPIN_COUNTER`. A home screen
 * with `Ad_install` on spins only after an app has been installed. `AudienceNetworkAds.testFill`
 * is on for every test. `AppUtils.sessionFlag` is a static that the screens can set, so both are
 * reset after each test along with the server.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AudienceNetworkAds;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.Main.SpinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import Metrics.ClickStore;
import app.callbacks.AppUtils;
import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class SpinTest {
    @Before
    public void setUp() {
        AudienceNetworkAds.testFill = true;
    }

    @After
    public void tearDown() {
        AppServer.stop();
        AudienceNetworkAds.testFill = false;
        AppUtils.sessionFlag = false;
    }

    /**
     * Reads the remaining spins, for example "9 Left".
     */
    private static String left(Activity screen) {
        return ((TextView) screen.findViewById(R.id.remainSpin)).getText().toString();
    }

    /** Taps the spin button and waits for the wheel to stop. */
    private static void spin(Activity screen) {
        screen.findViewById(R.id.btnSpinNow).performClick();
        // The Congratulations dialog appears only after the wheel stops, so the test polls for up
        // to three seconds.
        Server.waitFor(() -> Screens.showing("Congratulations") != null, 3000);
    }

    /** OK on "Congratulations you won N Coins": N is credited, and the balance grows by N. */
    private static void creditsTheWonCoins(Activity screen) {
        AlertDialog won = Screens.alert("Congratulations you won ");
        // Drops every non-digit, so "Congratulations you won 25 Coins" becomes 25; any other digit
        // in the message would be joined to the number.
        int coins = Integer.parseInt(((TextView) won.findViewById(android.R.id.message)).getText().toString().replaceAll("\\D", ""));
        // Cleared so that only a toast raised by this OK can pass the check below.
        ShadowToast.reset();
        won.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.toast(coins + " coins added to your wallet"));
        // Equal to `coins` only because each test user starts at 0.
        assertEquals(coins, Screens.balance(screen));
        // A successful credit brings up a new instance of the same screen class, and that instance
        // shows 10 minus 1 spins left.
        Server.waitFor(() -> Screens.resumed(screen.getClass()) != screen, 3000);
        assertEquals("9 Left", left(Screens.resumed(screen.getClass())));
    }

    @Test
    public void eachWheelCreditsWhatItShows() throws Exception {
        FragmentHomeActivity home = Screens.open(FragmentHomeActivity.class, "spin@example.com").get();
        spin(home);
        creditsTheWonCoins(home);
        // Stopped before the second wheel, which then opens with its own user.
        AppServer.stop();

        SpinActivity spinScreen = Screens.open(SpinActivity.class, "spin2@example.com").get();
        spin(spinScreen);
        creditsTheWonCoins(spinScreen);
    }

    /** The server refuses the credit: its message stays on the wheel that asked. */
    @Test
    public void aRefusedCreditKeepsItsMessageOnEachWheel() throws Exception {
        ActivityController<SpinActivity> spinScreen = Screens.open(SpinActivity.class, "spin@example.com");
        // Today's ten spin bonuses were used on another device.
        for (int i = 0; i < 10; i++) {
            // Each direct call credits one Spin Bonus coin; ten of them bring the server to its
            // daily limit for that title.
            Server.call(spinScreen.get(), 1005, java.util.Map.of("title", "Spin Bonus", "coins", "1"));
        }
        ActivityController<FragmentHomeActivity> home = Robolectric.buildActivity(FragmentHomeActivity.class).setup();
        // The spin screen and the home screen each meet the same refusal.
        for (ActivityController<? extends Activity> wheel : java.util.List.of(spinScreen, home)) {
            Activity screen = wheel.get();
            spin(screen);
            Screens.ok("Congratulations you won ");
            Screens.alert("Today's limit for Spin Bonus is over");
            Server.waitFor(() -> false, 500);
            // Unlike a paid spin, the refusal keeps the screen instance that asked in place.
            assertSame(screen, wheel.get());
            Screens.ok("Today's limit for Spin Bonus is over");
        }
    }

    @Test
    public void spinMainActivityCreditsItsCoinAfterTheClaim() throws Exception {
        SpinMainActivity screen = Screens.open(SpinMainActivity.class, "spin@example.com").get();
        screen.findViewById(R.id.btnSpinNow).performClick();
        // This wheel shows its own dialog with an `ok_button`, so the test waits for that button
        // rather than for "Congratulations".
        Server.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null, 10000);
        Dialog won = ShadowDialog.getLatestDialog();
        assertEquals("Hurray you won Coin 1", ((TextView) won.findViewById(com.ci.ads.R.id.message)).getText().toString());
        won.findViewById(R.id.ok_button).performClick();
        // A second dialog, with the claim text, must be confirmed before the coin is credited.
        Screens.ok(screen.getString(R.string.spin_claim_message));
        assertTrue(Screens.toast("1 coins added to your wallet"));
        assertEquals(1, Screens.balance(screen));
        // The screen finishes once the coin is credited.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void atTheLimitTheSpinIsRefusedUntilANewDay() throws Exception {
        ClickStore store = new ClickStore(Screens.open(SpinActivity.class, "spin@example.com").get());
        // Remaining spins are 10 minus this counter, so 10 shows "0 Left" and refuses the spin
        // with a toast.
        store.putInt("SPIN_COUNTER", 10);
        for (Class<? extends Activity> type : java.util.List.of(FragmentHomeActivity.class, SpinActivity.class)) {
            // Reset on each pass so the toast check proves that this screen refused.
            ShadowToast.reset();
            Activity screen = Robolectric.buildActivity(type).setup().get();
            assertEquals("0 Left", left(screen));
            spin(screen);
            assertNull(Screens.showing("Congratulations"));
            assertTrue(Screens.toast("Today's limit is over"));
        }
        // A stored date that is not today makes the next screen reset the counter to 0, which
        // shows "10 Left".
        store.putString("spin_last_date", "2000/01/01");
        assertEquals("10 Left", left(Robolectric.buildActivity(FragmentHomeActivity.class).setup().get()));
        assertEquals(0, store.getInt("SPIN_COUNTER"));
    }

    @Test
    public void withAdInstallOnTheHomeTabSpinsOnlyAfterAnInstall() throws Exception {
        ActivityController<FragmentHomeActivity> home = Screens.open(FragmentHomeActivity.class, "spin@example.com");
        ClickStore store = new ClickStore(home.get());
        store.putString("Ad_install", "on");
        // Counter 4 leaves spins to use, so only the ad install rule can block this spin.
        store.putInt("SPIN_COUNTER", 4);
        spin(home.get());
        assertNull(Screens.showing("Congratulations"));
        // The refusal dialog appears when the screen resumes.
        home.pause().resume();
        Screens.ok("Please complete task");

        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.offerone";
        // With a package installed, the next resume lets the spin through and shows the win
        // dialog.
        Shadows.shadowOf(home.get().getPackageManager()).installPackage(app);
        home.pause().resume();
        Screens.alert("Congratulations you won ");
    }
}
