/*
 * Checks the daily box over two days by moving the default time zone instead of the clock. In
 * DAY_1 the first box opens after the dialog, pays 5 coins and refuses a second open that day; in
 * DAY_2 the next box opens and pays again. box() compares box states by the drawable resource each
 * ImageView was created from. tearDown restores the zone saved when the test object was built.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ImageView;

import com.sysara.getcoinseasily.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class DailyBoxActivityTest {
    /** Two zones 26 hours apart: the date in the second is always a later day than in the first. */
    static final TimeZone DAY_1 = TimeZone.getTimeZone("Etc/GMT+12"), DAY_2 = TimeZone.getTimeZone("Etc/GMT-14");
    /**
     * Captured before any test changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        AppServer.stop();
    }

    private static int box(Activity screen, int id) {
        // Reads Robolectric's record of the resource a drawable came from, because a drawable
        // carries no id of its own.
        return Shadows.shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theNextBoxOpensOnceADayAfterTheAdAndItsCoinsAreCredited() throws Exception {
        TimeZone.setDefault(DAY_1);
        DailyBoxActivity screen = Screens.open(DailyBoxActivity.class, "box@example.com").get();
        int before = Screens.balance(screen);

        screen.findViewById(R.id.daysLayout).performClick();
        // Confirming this dialog opens box c1 and adds 5 coins.
        Screens.ok("5 coins added to your wallet");
        assertEquals(R.drawable.box_open, box(screen, R.id.c1));
        assertEquals(before + 5, Screens.balance(screen));

        screen.findViewById(R.id.daysLayout).performClick();
        // A wait that only times out, giving the refusal toast a second to appear.
        Server.waitFor(() -> false, 1000);
        assertEquals(screen.getString(R.string.your_today_s_limit_over_please_come_tomorrow), ShadowToast.getTextOfLatestToast());
        // A rebuilt screen on the same day still shows c2 closed and no extra coins.
        screen = Robolectric.buildActivity(DailyBoxActivity.class).setup().get();
        assertEquals(R.drawable.box_close, box(screen, R.id.c2));
        assertEquals(before + 5, Screens.balance(screen));

        // DAY_2 is 26 hours ahead, so the app now sees a later date.
        TimeZone.setDefault(DAY_2);
        screen = Robolectric.buildActivity(DailyBoxActivity.class).setup().get();
        assertEquals(R.drawable.box_open, box(screen, R.id.c1));
        // c1 stays open and c2 changes to box_right.
        assertEquals(R.drawable.box_right, box(screen, R.id.c2));
        screen.findViewById(R.id.daysLayout).performClick();
        Screens.ok("5 coins added to your wallet");
        assertEquals(R.drawable.box_open, box(screen, R.id.c2));
        // Two opens on two days give before + 10.
        assertEquals(before + 10, Screens.balance(screen));
    }
}
