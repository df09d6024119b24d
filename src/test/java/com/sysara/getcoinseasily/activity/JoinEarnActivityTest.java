/*
 * Walks the four join-and-earn rows in turn. Each click shows a dialog whose OK opens the row's
 * link, and leaving and returning to the screen pays 20 coins, so the header balance reads 20, 40,
 * 60 and then 80. A final leave and return must leave it at 80. One ActivityController drives both
 * the opening and the lifecycle steps, so every step acts on the same activity instance.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.sysara.getcoinseasily.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;
import views.HeaderBinding;

@RunWith(RobolectricTestRunner.class)
public class JoinEarnActivityTest {

    @After
    public void tearDown() {
        AppServer.stop();
    }

    @Test
    public void eachTaskOpensItsLinkAndPaysOnceWhenTheUserComesBack() throws Exception {
        ActivityController<JoinEarnActivity> screen = Robolectric.buildActivity(JoinEarnActivity.class);
        JoinEarnActivity activity = Screens.open(screen, "tasks@example.com");
        // The header's coin view, reached through the screen's view-holder binding.
        View balance = ((HeaderBinding) activity.viewHolder.header).coinsText;
        int[] rows = {R.id.ll_rate, R.id.ll_instagram, R.id.ll_whatsapp, R.id.ll_telegram};
        String[] links = {"https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                "https://www.instagram.com/", "https://www.whatsapp.com/", "https://telegram.me/examplechannel"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Screens.dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok).performClick();
            assertEquals(links[i], Screens.nextLink(activity));
            Screens.leaveAndReturn(screen);
            // Balance after i+1 tasks: i=0 gives 20, i=3 gives 80.
            String paid = String.valueOf(20 * (i + 1));
            assertEquals(paid, Screens.waitForText(balance, paid));
        }
        // Coming back again pays no task twice.
        Screens.leaveAndReturn(screen);
        // Waits 1.5 seconds, so a second payment would have time to show before the check.
        Server.waitFor(() -> false, 1500);
        assertEquals("80", Screens.waitForText(balance, "80"));
    }
}
