/*
 * Checks that the link offer screen, OfferDetailActivity2, pays the `add_amount` extra only after
 * its button has opened the offer link and the user comes back. A leave and return before the tap,
 * or a link no app can open, leaves the balance at 0. Each test builds the screen from an intent
 * with the offer extras and opens it for a new address on the local server. The server is stopped
 * after each test.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sysara.getcoinseasily.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class OfferDetailActivity2Test {

    @After
    public void tearDown() {
        AppServer.stop();
    }

    @Test
    public void theOfferPaysWhenTheUserComesBackFromItsLinkAndNotBefore() throws Exception {
        // Offer extras as the screen reads them; `add_amount` "30" is the sum that the final check
        // expects in the balance.
        Intent offer = new Intent(RuntimeEnvironment.getApplication(), OfferDetailActivity2.class)
                .putExtra("appNameOffer", "Sign Up Offer").putExtra("reward_title", "Sign Up Offer")
                .putExtra("amountOffer", "30").putExtra("add_amount", "30").putExtra("link_new", "https://example.com/signup");
        ActivityController<OfferDetailActivity2> screen = Robolectric.buildActivity(OfferDetailActivity2.class, offer);
        OfferDetailActivity2 activity = Screens.open(screen, "link@example.com");
        // This round trip comes before the button is tapped, so it must not pay.
        Screens.leaveAndReturn(screen);
        // The condition is never true, so this waits the full 1.5 seconds for any stray credit to
        // arrive.
        Server.waitFor(() -> false, 1500);
        assertEquals(0, Screens.balance(activity));

        activity.findViewById(R.id.tv_offer_button).performClick();
        assertEquals("https://example.com/signup", Screens.nextLink(activity));
        Screens.leaveAndReturn(screen);
        // Waits for the message dialog that the paid return brings up before the balance is read.
        Screens.dialogWith(android.R.id.message);
        assertEquals(30, Screens.balance(activity));
    }

    @Test
    public void aLinkThatNoAppCanViewIsToldAndNotPaid() throws Exception {
        Intent offer = new Intent(RuntimeEnvironment.getApplication(), OfferDetailActivity2.class)
                .putExtra("reward_title", "Sign Up Offer").putExtra("add_amount", "30").putExtra("link_new", "");
        ActivityController<OfferDetailActivity2> screen = Robolectric.buildActivity(OfferDetailActivity2.class, offer);
        OfferDetailActivity2 activity = Screens.open(screen, "nolink@example.com");
        // With this on, Robolectric throws when a started intent resolves to no activity, as a
        // real device would.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        activity.findViewById(R.id.tv_offer_button).performClick();
        // The screen turns the failed start into this toast instead of crashing.
        assertEquals("No Offer Available.", ShadowToast.getTextOfLatestToast());
        Screens.leaveAndReturn(screen);
        Server.waitFor(() -> false, 1500);
        assertEquals(0, Screens.balance(activity));
    }
}
