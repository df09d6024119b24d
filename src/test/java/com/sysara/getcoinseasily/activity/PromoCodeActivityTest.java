/*
 * Checks promo code entry on PromoCodeActivity against the local server. A valid code pays its
 * coins and shows a win dialog for a few seconds. It is also saved in the `usedPromoCodes`
 * preference set, and its user appears in the winners list. An empty code or a second use of the
 * same code pays nothing. Each test opens the screen for its own address, and the server is
 * stopped afterwards.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;
import views.HeaderBinding;

@RunWith(RobolectricTestRunner.class)
public class PromoCodeActivityTest {
    private final ActivityController<PromoCodeActivity> screen = Robolectric.buildActivity(PromoCodeActivity.class);
    private PromoCodeActivity activity;

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /**
     * Types the code into the input and taps submit; an empty string tests the screen's own check.
     */
    private void submit(String code) {
        ((EditText) activity.findViewById(R.id.codeInput)).setText(code);
        activity.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void aGoodCodeIsCreditedShownForFiveSecondsAndListsItsWinner() throws Exception {
        activity = Screens.open(screen, "promo@example.com");
        submit("WELCOME50");
        Dialog won = Screens.dialogWith(R.id.txt_message);
        assertEquals("You Got 50Coins", ((TextView) won.findViewById(R.id.txt_message)).getText().toString());
        // The code is saved locally as used as soon as it is credited.
        assertTrue(activity.sharedPrefs.getStringSet("usedPromoCodes", new HashSet<>()).contains("WELCOME50"));

        // The dialog is still up at 4 seconds and gone by 6 in total, so it closes between those
        // two times.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(won.isShowing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(won.isShowing());
        // The input is cleared, ready for another code.
        assertEquals("", ((EditText) activity.findViewById(R.id.codeInput)).getText().toString());

        RecyclerView winners = activity.findViewById(R.id.recyclerView);
        // The winners list fills on its own request, so the test polls for up to five seconds for
        // its single row.
        Server.waitFor(() -> winners.getChildCount() == 1, 5000);
        assertEquals("promo", ((TextView) winners.getChildAt(0).findViewById(R.id.tv_winner_title)).getText().toString());
        Screens.leaveAndReturn(screen);
        // The coin header refreshes on resume, so the screen leaves and returns before waiting for
        // "50".
        assertEquals("50", Screens.waitForText(((HeaderBinding) activity.binding.header).coinsText, "50"));

        activity.findViewById(R.id.tv_join).performClick();
        assertEquals("https://telegram.me/examplechannel", Screens.nextLink(activity));
    }

    @Test
    public void anEmptyOrUsedCodeIsRefusedAndPaysNothing() throws Exception {
        activity = Screens.open(screen, "again@example.com");
        // Rejected by the screen before any request, with only a toast.
        submit("");
        assertEquals("Please Enter Promo Code", ShadowToast.getTextOfLatestToast());

        submit("DAILY20");
        View balance = ((HeaderBinding) activity.binding.header).coinsText;
        // Waits for the first use's win dialog, so the second submit runs after the first credit.
        Screens.dialogWith(R.id.txt_message);
        submit("DAILY20");
        // The refusal toast arrives after a server round trip, so the test polls for up to ten
        // seconds.
        Server.waitFor(() -> "You have already used this promo code".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("You have already used this promo code", ShadowToast.getTextOfLatestToast());
        Screens.leaveAndReturn(screen);
        Server.waitFor(() -> false, 1500);
        // A balance of 20 rather than 40 shows that the code paid only once.
        assertEquals("20", Screens.waitForText(balance, "20"));
    }
}
