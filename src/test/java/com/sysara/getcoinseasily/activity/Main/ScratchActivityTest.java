/*
 * Tests ScratchActivity with native graphics on a fixed 360x640dp xhdpi screen, so the card is
 * laid out with a real size that touches can cover. scratch drags across the card row by row. The
 * test then reads the won amount from the screen's amount field and checks the two dialogs, the
 * balance and the "cards left" label. The limit test writes counters into ClickStore and recreates
 * the activity, so onCreate reads them again.
 */
package com.sysara.getcoinseasily.activity.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sysara.getcoinseasily.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import Metrics.ClickStore;
import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchActivityTest {

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /** Strokes a finger across the card, row by row, over its whole height. */
    private static void scratch(View card) {
        // All events share one down time and event time; only the coordinates change.
        long down = SystemClock.uptimeMillis();
        // The size is read at call time, so the card must already be laid out.
        int w = card.getWidth(), h = card.getHeight();
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The step is h / 8, giving nine rows from 0 to h; for h = 800 they are 0, 100, …, 800.
        for (int y = 0; y <= h; y += h / 8) {
            // Moving to the left edge and then to the right edge at the same y strokes one full
            // horizontal line.
            card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, w, y, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, w, h, 0));
    }

    @Test
    public void scratchingTheCardShowsItsCoinsWhoseOkCreditsThem() throws Exception {
        ActivityController<ScratchActivity> controller = Screens.open(ScratchActivity.class, "scratch@example.com");
        ScratchActivity screen = controller.get();
        int before = Screens.balance(screen);
        assertEquals("10 cards left today", ((TextView) screen.findViewById(R.id.tv_scratch_left)).getText().toString());

        scratch(screen.findViewById(R.id.scratch_card));
        // The amount is read only after scratching, then used to build the expected dialog texts
        // and the balance.
        int amount = screen.amount;
        Screens.ok("Congratulations you won " + amount + " Coins");
        // After the congratulations, a second alert reports the coins added.
        Screens.alert(amount + " coins added");

        assertEquals(before + amount, Screens.balance(screen));
        // The message stays on the screen until its OK brings the next card.
        assertSame(screen, controller.get());
        // Only the OK of that second alert moves on to a new instance, which shows one card fewer.
        Screens.ok(amount + " coins added");
        Server.waitFor(() -> controller.get() != screen, 3000);
        assertEquals("9 cards left today", ((TextView) controller.get().findViewById(R.id.tv_scratch_left)).getText().toString());
    }

    @Test
    public void theDailyLimitHidesTheCardUntilANewDay() throws Exception {
        ActivityController<ScratchActivity> controller = Screens.open(ScratchActivity.class, "limit@example.com");
        ClickStore store = new ClickStore(controller.get());
        // A count of 10 marks the day's cards as used; recreate makes the screen read it again.
        store.putInt("SCRATCH_COUNT", 10);
        controller.recreate();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.rl_limit_over).getVisibility());
        assertEquals(View.INVISIBLE, controller.get().findViewById(R.id.rl_scratch).getVisibility());

        // A last-scratch date long past makes the recreated screen start a new day with all 10
        // cards.
        store.putString("scratch_last_date", "2000/01/01");
        controller.recreate();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.rl_scratch).getVisibility());
        assertEquals("10 cards left today", ((TextView) controller.get().findViewById(R.id.tv_scratch_left)).getText().toString());
    }
}
