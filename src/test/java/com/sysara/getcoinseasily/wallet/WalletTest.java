/*
 * Checks WalletActivity against AppServer for a user signed in by setUp. Tests seed credits
 * through call 1005 and redeems through 1008, then open the screen with openWallet. They read the
 * balance, the transaction and redeem tabs, paging at 20 rows a page, a pull to refresh and the
 * redeem button. openWallet pauses 1500 ms so the screen's balance and history replies arrive
 * before anything is read.
 */
package com.sysara.getcoinseasily.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.WalletActivity;
import com.sysara.getcoinseasily.activity.WithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import localserver.AppServer;
import testsupport.Server;

/** The wallet screen: balance, the two history tabs, paging, pull to refresh, the redeem button. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Only carries the seeding calls; the wallet screen is built separately.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        Server.start(host);
        Server.login(host, "wallet@example.com");
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    private WalletActivity openWallet() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        Server.waitFor(() -> false, 1500);
        return wallet;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalletShowsTheBalanceAndBothHistoriesAndItsButtonOpensTheRedeemOptions() {
        Server.call(host, 1005, Map.of("title", "Spin Bonus", "coins", "1500"));
        // A credit of 1500 and then a 1000-coin redeem: the wallet shows 1500 − 1000 = 500, and
        // the redeem row's amount 10 is 1000 / 100.
        Server.call(host, 1008, Map.of("type", "paytm", "coins", "1000", "number", "asha@paytm"));

        WalletActivity wallet = openWallet();

        assertEquals("500", text(wallet.getWindow().getDecorView(), R.id.walletCoin));
        TabLayout tabs = wallet.findViewById(R.id.tab_layout);
        assertEquals("Transaction", tabs.getTabAt(0).getText().toString());
        assertEquals("Redeem", tabs.getTabAt(1).getText().toString());
        RecyclerView transactions = wallet.findViewById(R.id.rec_transaction_history);
        assertEquals(1, transactions.getAdapter().getItemCount());
        assertEquals("Spin Bonus", text(transactions.getChildAt(0), R.id.txt_title));
        assertEquals("1500", text(transactions.getChildAt(0), R.id.txt_coin));
        RecyclerView redeems = wallet.findViewById(R.id.rec_redeem_history);
        assertEquals(1, redeems.getAdapter().getItemCount());
        assertEquals("10", text(redeems.getChildAt(0), R.id.tvAmount));
        assertEquals("Pending", text(redeems.getChildAt(0), R.id.status));

        wallet.findViewById(R.id.redeemRl).performClick();
        assertEquals(WithdrawActivity.class.getName(),
                Shadows.shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bothHistoriesPageAsTheyScrollAndAPullGoesBackToTheFirstPage() throws Exception {
        for (int i = 1; i <= 21; i++) {
            // Each round credits 1000 and then redeems 1000, so the balance swings from 1000 to 0
            // and never runs short. Twenty-one rounds give 21 rows in each history, one more than
            // a page.
            Server.call(host, 1005, Map.of("title", "Credit " + i, "coins", "1000"));
            Server.call(host, 1008, Map.of("type", "paytm", "coins", "1000", "number", "asha@paytm"));
        }
        WalletActivity wallet = openWallet();
        // Both lists share the same paging and refresh behaviour, so one loop checks each in turn.
        for (int id : new int[] {R.id.rec_transaction_history, R.id.rec_redeem_history}) {
            RecyclerView list = wallet.findViewById(id);
            assertEquals(20, list.getAdapter().getItemCount());

            // A large scroll reaches the end and loads page two. The count of 1 shows that the new
            // page replaces the list instead of being appended to it.
            list.scrollBy(0, 100000);
            Server.waitFor(() -> false, 1000);
            assertEquals(1, list.getAdapter().getItemCount());

            // What the layout calls when a pull ends (Robolectric runs no spinner animation).
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            // The list's parent is the refresh layout, so calling its listener reloads from page
            // one and brings back 20 rows.
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
            Server.waitFor(() -> false, 1000);
            assertEquals(20, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void anEmptyHistoryShowsTheServersMessageAndAPagePastTheEndKeepsTheList() {
        // Exactly 20 credits fill one page with nothing after it, and no redeems leave the redeem
        // history empty.
        for (int i = 1; i <= 20; i++) {
            Server.call(host, 1005, Map.of("title", "Credit " + i, "coins", "1"));
        }
        WalletActivity wallet = openWallet();
        // The empty redeem history shows the server's message as a toast.
        assertEquals("No redeem requests yet", ShadowToast.getTextOfLatestToast());

        RecyclerView list = wallet.findViewById(R.id.rec_transaction_history);
        list.scrollBy(0, 100000);
        Server.waitFor(() -> false, 1000);
        // Page two comes back empty, and an empty page leaves the 20 shown rows in place.
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
