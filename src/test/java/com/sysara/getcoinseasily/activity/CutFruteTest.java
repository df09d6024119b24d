/*
 * Covers the fruit-cutting screen: the cut counter shown against the required count, and the
 * continue button, which refuses until enough cuts and then opens MainActivity. It also covers the
 * drawer rows for rating, sharing, feedback and logout. setUp opens the screen for a logged-in
 * account and waits up to five seconds for requiredCount to arrive, which both tests need before
 * they click.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sysara.getcoinseasily.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import AppConfig.PrefsHelper;
import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class CutFruteTest {
    /**
     * Clicking all ten views makes the ten cuts after which the ad runs.
     */
    private static final int[] FRUITS = {R.id.iv_orange, R.id.iv_mango, R.id.iv_strawberry, R.id.iv_pineapple,
            R.id.iv_watermelon, R.id.iv_apple, R.id.iv_mango2, R.id.iv_pineapple2, R.id.iv_strawberry2, R.id.iv_orange2};
    /**
     * Set again by setUp for each test.
     */
    private CutFruteActivity screen;

    @Before
    public void setUp() throws Exception {
        screen = Screens.open(CutFruteActivity.class, "fruits@example.com").get();
        // requiredCount is zero until the settings load, and the counter text would not yet read
        // "of 3".
        Server.waitFor(() -> screen.requiredCount > 0, 5000);
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /**
     * The counter reads "Fruits cut: N of M".
     */
    private String cut() {
        return ((TextView) screen.findViewById(R.id.tv_cut_count)).getText().toString();
    }

    @Test
    public void theBoardPlaysAndLeadsOnAfterTheSettingsCuts() {
        assertEquals("Fruits cut: 0 of 3", cut());
        screen.findViewById(R.id.tv_continue).performClick();
        // With zero cuts, continue only shows a toast and opens nothing.
        assertEquals("Please First Cut Fruit 3 Times", ShadowToast.getTextOfLatestToast());

        for (int id : FRUITS) {
            screen.findViewById(id).performClick();
        }
        // Straight after the tenth click, the fruits stay disabled while the ad runs.
        assertFalse(screen.findViewById(R.id.iv_orange).isEnabled());
        // The ad after the tenth cut ends (here with no fill) and the board is set again.
        assertTrue(Server.waitFor(() -> screen.findViewById(R.id.iv_orange).isEnabled(), 5000));
        // The counter does not stop at the required count: ten cuts against three read "10 of 3".
        assertEquals("Fruits cut: 10 of 3", cut());

        screen.findViewById(R.id.tv_continue).performClick();
        // With the cuts done, continue starts MainActivity and finishes this screen.
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theDrawerRowsRateShareSendFeedbackAndLogOut() {
        ShadowActivity shadow = Shadows.shadowOf(screen);
        screen.findViewById(R.id.nav_rate).performClick();
        // The rate row opens the store page keyed by this app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + screen.getPackageName(),
                shadow.getNextStartedActivity().getDataString());

        screen.findViewById(R.id.nav_share).performClick();
        // Share and feedback start a chooser, so the real intent sits in EXTRA_INTENT.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the SHARE_MSG preference and carries the user's id.
        assertEquals(PrefsHelper.getString("SHARE_MSG"), share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(PrefsHelper.getString("USER_ID")));

        screen.findViewById(R.id.nav_feedback).performClick();
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Feedback is sent as a mailto intent.
        assertEquals("mailto:support@example.com", mail.getDataString());

        screen.findViewById(R.id.nav_logout).performClick();
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Logout clears the token to an empty string before returning to login.
        assertEquals("", PrefsHelper.getString("token"));
        assertTrue(screen.isFinishing());
    }
}
