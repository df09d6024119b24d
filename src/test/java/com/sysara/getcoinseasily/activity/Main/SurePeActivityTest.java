/*
 * Tests the SurePeActivity grid against the local server. A bare Activity starts the server, logs
 * in and credits 7 coins before the grid exists. The grid must then show the balance, its header,
 * and the settings it stores from requests 1002 and 1025. Each tile must also start its own
 * screen.
 */
package com.sysara.getcoinseasily.activity.Main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import AppConfig.PrefsHelper;
import Metrics.ClickStore;

import com.sysara.getcoinseasily.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Map;

import localserver.AppServer;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class SurePeActivityTest {

    @After
    public void tearDown() {
        AppServer.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theGridShowsTheBalanceStoresTheSettingsAndEachTileOpensItsScreen() throws Exception {
        // A plain activity acts as context for the server, login and credit, independent of the
        // screen under test.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        Server.start(context);
        Server.login(context, "grid@example.com");
        Server.call(context, 1005, Map.of("title", "Daily Box", "coins", "7"));

        SurePeActivity grid = Robolectric.buildActivity(SurePeActivity.class).setup().get();
        // The balance arrives asynchronously; quiz_lin_2 shows it too and is used as the signal
        // that it has arrived.
        Server.waitFor(() -> text(grid, R.id.quiz_lin_2).equals("7"), 10000);
        assertEquals("7", text(grid, R.id.tv_header_coins));
        assertEquals(grid.getString(R.string.app_name_heading), text(grid, R.id.tv_header_title));
        assertEquals(View.VISIBLE, grid.findViewById(R.id.iv_header_profile).getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.rel_wallet).getVisibility());
        // The limits (1002) and the account settings (1025) are stored for the other screens.
        Server.waitFor(() -> PrefsHelper.getInt("VERSION_CHECK") == 1, 5000);
        assertEquals("10", new ClickStore(grid).getString("SPIN_LIMIT"));
        assertEquals(1, PrefsHelper.getInt("VERSION_CHECK"));
        assertEquals("demo login", PrefsHelper.getString("name"));

        int[] tiles = {R.id.rl_header_reward, R.id.captcha, R.id.rl_Scratch, R.id.rl_Spin, R.id.relPromo};
        String[] screens = {".activity.WalletActivity", ".activity.Main.CaptchaActivity",
                ".activity.Main.ScratchActivity", ".activity.Main.SpinActivity", ".activity.PromoCodeActivity"};
        // Each click's intent is popped from the started queue, which keeps the queue in step with
        // the order of tiles and screens.
        for (int i = 0; i < tiles.length; i++) {
            grid.findViewById(tiles[i]).performClick();
            Intent started = Shadows.shadowOf(grid).getNextStartedActivity();
            assertEquals(screens[i], started.getComponent().getShortClassName());
        }
    }
}
