/*
 * Checks the Telegram join screen against AppServer, which Screens.open starts and tearDown stops.
 * Tapping the channel must send a view intent to the Telegram package, and only the first return
 * to the screen may pay. When Telegram is not installed, the user must get a toast and no coins.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.sysara.getcoinseasily.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class TelegramActivityTest {

    @After
    public void tearDown() {
        AppServer.stop();
    }

    @Test
    public void joinOpensTheChannelInTelegramAndComingBackIsPaidOnce() throws Exception {
        ActivityController<TelegramActivity> screen = Robolectric.buildActivity(TelegramActivity.class);
        TelegramActivity activity = Screens.open(screen, "telegram@example.com");

        activity.findViewById(R.id.tv_official).performClick();
        Intent join = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("https://telegram.me/examplechannel", join.getDataString());
        assertEquals("org.telegram.messenger", join.getPackage());

        // Pausing and resuming the screen is what brings the reward, so the paid dialog is looked
        // up only after the return.
        Screens.leaveAndReturn(screen);
        Dialog claimed = Screens.dialogWith(R.id.txtWinCoin);
        assertEquals("You win 20 coins", ((TextView) claimed.findViewById(R.id.txtWinCoin)).getText().toString());
        // Coming back again pays nothing more.
        Screens.leaveAndReturn(screen);
        // The predicate never holds, so waitFor runs its full 1500 ms. That fixed pause lets any
        // second credit reach the server before the balance is read; a double payment would read
        // 40.
        Server.waitFor(() -> false, 1500);
        assertEquals(20, Screens.balance(activity));
        claimed.findViewById(R.id.txtCountinue).performClick();
        assertFalse(claimed.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void joinWithoutTelegramInstalledIsToldAndNotPaid() throws Exception {
        ActivityController<TelegramActivity> screen = Robolectric.buildActivity(TelegramActivity.class);
        TelegramActivity activity = Screens.open(screen, "notelegram@example.com");
        // With checkActivities on, starting an intent that no installed app resolves throws
        // ActivityNotFoundException, which is how a device without Telegram is reproduced.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        activity.findViewById(R.id.tv_official).performClick();
        assertTrue(Screens.toast("Telegram is not installed"));
        Screens.leaveAndReturn(screen);
        Server.waitFor(() -> false, 1500);
        assertEquals(0, Screens.balance(activity));
    }
}
