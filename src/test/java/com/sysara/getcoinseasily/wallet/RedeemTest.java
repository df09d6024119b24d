/*
 * Drives the redeem flow against AppServer for a user whom setUp signs in and credits with 1500
 * coins. The tests cover the options on WithdrawActivity and the PaymentActivity form that takes a
 * Paytm number or UPI id. They also cover the form's local checks, the server's refusal,
 * connection errors, the UPI handle suggestions, and the how-to dialog with its follow-up ad.
 * Balances are read back through the 1003 call and history rows through 1007, which shows what the
 * server recorded.
 */
package com.sysara.getcoinseasily.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import AppConfig.PrefsHelper;
import app.callbacks.AppUtils;

import com.google.gson.JsonObject;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.NoNetworkActivity;
import com.sysara.getcoinseasily.activity.PaymentActivity;
import com.sysara.getcoinseasily.activity.ReferActivity;
import com.sysara.getcoinseasily.activity.WithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import localserver.AppServer;
import testsupport.Server;

/** Redeem: the options, an amount, the payment form, its checks and the server's answers. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    /**
     * Only carries the server calls; the screens under test are built separately.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        Server.start(host);
        Server.login(host, "redeem@example.com");
        // 1500 coins cover one 1000-coin redeem, leaving 500, but not a 5000-coin one.
        Server.call(host, 1005, Map.of("title", "Coins", "coins", "1500"));
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /** The payment form for an option of the given type, as ClickRouter kind 4 opens it. */
    private static PaymentActivity form(String type, String coins) {
        // The rupee amount is coins / 100 in integer math, so "1000" gives "10" and "5000" gives
        // "50".
        Intent intent = new Intent().putExtra("REDEEM_TYPE", type).putExtra("REDEEM_COIN_NEW", coins)
                .putExtra("REDEEM_AMOUNT_IN_RS", String.valueOf(Integer.parseInt(coins) / 100));
        PaymentActivity form = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        // The never-true predicate makes waitFor run the full 500 ms, so work the form starts on
        // creation can complete.
        Server.waitFor(() -> false, 500);
        return form;
    }

    private static String submit(PaymentActivity form, String id, int messageId) {
        ((EditText) form.findViewById(R.id.et_payment_id)).setText(id);
        form.findViewById(R.id.tv_submit).performClick();
        Server.waitFor(() -> false, 800);
        // Reads the message of whichever dialog opened last. Callers pass android.R.id.message for
        // standard alerts or R.id.message for the app's own dialog layout.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(messageId)).getText().toString();
    }

    private JsonObject reply(int index) {
        // Calls the given endpoint with no parameters and returns the parsed reply body.
        return Server.call(host, index, new HashMap<>()).body();
    }

    @Test
    public void aChosenAmountIsRedeemedFromItsFormAndEntersTheHistory() {
        // The count lives in prefs across the run, so the test expects one more than before rather
        // than a fixed number.
        int redeems = PrefsHelper.getInt("REDEEM_ADS_INSTALL_COUNT");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        Server.waitFor(() -> false, 800);
        RecyclerView options = withdraw.findViewById(R.id.redeem_option_details);
        assertEquals(3, options.getAdapter().getItemCount());
        View first = options.getChildAt(0);
        assertEquals("Rs.10", ((TextView) first.findViewById(R.id.text_method)).getText().toString());

        first.performClick();
        Intent chosen = Shadows.shadowOf(withdraw).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), chosen.getComponent().getClassName());
        // The form is built from the very intent the option click started, so it carries that
        // option's values.
        PaymentActivity form = Robolectric.buildActivity(PaymentActivity.class, chosen).setup().get();
        ((EditText) form.findViewById(R.id.et_payment_id)).setText("asha@paytm");
        form.findViewById(R.id.tv_submit).performClick();
        Server.waitFor(() -> false, 800);

        assertEquals("Your redeem request has been submitted", ShadowToast.getTextOfLatestToast());
        assertEquals(redeems + 1, PrefsHelper.getInt("REDEEM_ADS_INSTALL_COUNT"));
        assertEquals("", ((EditText) form.findViewById(R.id.et_payment_id)).getText().toString());
        // 1500 − 1000 = 500: the Rs.10 option costs 1000 coins, which agrees with the coins / 100
        // rule in form().
        assertEquals("500", reply(1003).getAsJsonObject("data").get("coins").getAsString());
        // This is the only redeem so far, so it is row 0.
        JsonObject row = reply(1007).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("10", row.get("amount").getAsString());
        assertEquals("asha@paytm", row.get("number").getAsString());
    }

    @Test
    public void withoutANetworkTheRedeemScreenOpensNoNetworkAndLeavesNoLoaderShowing() {
        // A null active network is how Robolectric reports the device as offline.
        Shadows.shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        assertEquals(NoNetworkActivity.class.getName(), Shadows.shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
        // Any loader opened before the redirect must be dismissed and not left on screen.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void theFormAsksForTheIdOfItsKindAndAValidUpiId() {
        // Each check uses a fresh form. Empty input, or an id with no @ handle, is refused locally
        // and never reaches the server, as the untouched 1500 balance shows.
        assertEquals("Please enter Paytm number", submit(form("paytm", "1000"), "", android.R.id.message));
        assertEquals("Please enter UPI Id", submit(form("upi", "1000"), "", android.R.id.message));
        assertEquals("Please Enter valid UPI Id", submit(form("upi", "1000"), "asha", android.R.id.message));
        assertEquals("1500", reply(1003).getAsJsonObject("data").get("coins").getAsString());
    }

    @Test
    public void aPaytmNumberIsRedeemedWithoutTheUpiCheck() {
        // A ten-digit number has no @ and is still accepted for the paytm type.
        PaymentActivity form = form("paytm", "1000");
        ((EditText) form.findViewById(R.id.et_payment_id)).setText("9876543210");
        form.findViewById(R.id.tv_submit).performClick();
        Server.waitFor(() -> false, 800);
        assertEquals("Your redeem request has been submitted", ShadowToast.getTextOfLatestToast());
        assertEquals("9876543210", reply(1007).getAsJsonArray("data").get(0).getAsJsonObject().get("number").getAsString());
    }

    @Test
    public void aRequestPastTheBalanceGetsTheServersRefusalWhoseOkOpensReferAndAFailedOneItsError() {
        PaymentActivity form = form("paytm", "5000");
        // 5000 exceeds the 1500 balance, so the server refuses and the app shows its message in
        // its own dialog layout.
        assertEquals("You do not have enough coins for this redeem", submit(form, "asha@paytm", R.id.message));

        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertEquals(ReferActivity.class.getName(),
                Shadows.shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1500", reply(1003).getAsJsonObject("data").get("coins").getAsString());

        form = form("paytm", "1000");
        // Stopped after the form is built, so only the submit meets the stopped server.
        AppServer.stop();
        assertTrue(submit(form, "asha@paytm", android.R.id.message).startsWith("Failed to connect"));
        // The loader must be hidden on failure too, not only on success.
        assertFalse(form.progressDialog.dialog.isShowing());
    }

    @Test
    public void theUpiHandlesShowWhileTypingAndAPickedHandleFillsTheField() {
        PaymentActivity form = form("upi", "1000");
        RecyclerView handles = form.findViewById(R.id.rv_upi_list);
        EditText field = form.findViewById(R.id.et_payment_id);
        assertEquals(View.GONE, handles.getVisibility());

        field.setText("asha");
        // Robolectric runs no layout pass here on its own; measuring and laying out the list makes
        // it bind child views so getChildAt works.
        handles.measure(0, 0);
        handles.layout(0, 0, 500, 1000);
        assertEquals(View.VISIBLE, handles.getVisibility());
        assertEquals(7, handles.getAdapter().getItemCount());
        assertEquals("@ybl", ((TextView) handles.getChildAt(1).findViewById(R.id.tvUpi)).getText().toString());

        handles.getChildAt(1).performClick();
        // Picking a handle appends it to the typed name. Picking another replaces the handle
        // instead of appending again, so the id never gets a second @.
        assertEquals("asha@ybl", field.getText().toString());
        handles.getChildAt(2).performClick();
        assertEquals("asha@okaxis", field.getText().toString());
        field.setText("");
        assertEquals(View.GONE, handles.getVisibility());
    }

    @Test
    public void theHowToDialogOpensTheRedeemVideoAndTheInterstitialAfterTwoSecondsLetsTheScreenGoOn() {
        AppUtils.fetchCoinHistory(host, () -> { });
        Server.waitFor(() -> false, 800);
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        Server.waitFor(() -> false, 800);

        withdraw.findViewById(R.id.iv_htw).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent video = Shadows.shadowOf(withdraw).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/", video.getDataString());

        // Advancing 2000 ms reaches the delayed interstitial step, and the extra 300 ms pause lets
        // its ad request settle.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        Server.waitFor(() -> false, 300);
        Dialog adLoader = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.progress_bar) != null).findFirst().get();
        assertFalse(adLoader.isShowing());
        // Closing the ad must not finish the screen, and its options list stays intact.
        assertFalse(withdraw.isFinishing());
        assertEquals(3, ((RecyclerView) withdraw.findViewById(R.id.redeem_option_details)).getAdapter().getItemCount());
    }
}
