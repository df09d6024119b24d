/*
 * Checks that FragmentHomeActivity puts FragmentHome in frameMain, shows the spins left from the
 * stored spin limit, and keeps exactly one FragmentHome after a recreate. A plain Activity is the
 * context used to start the server, log in and fetch coin history. The host is built only after
 * SPIN_LIMIT is stored, because the label depends on it.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import Metrics.ClickStore;
import app.callbacks.AppUtils;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.fragment.FragmentHome;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import localserver.AppServer;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class FragmentHomeActivityTest {

    @After
    public void tearDown() {
        AppServer.stop();
    }

    @Test
    public void itShowsFragmentHome() throws Exception {
        // A bare Activity is enough as a context for the server and the store.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        Server.start(context);
        Server.login(context, "spin@example.com");
        // The spin limit that an earlier screen stored (request 1002).
        AppUtils.fetchCoinHistory(context, () -> { });
        // Blocks up to ten seconds until the fetch has stored a non-empty SPIN_LIMIT.
        Server.waitFor(() -> !new ClickStore(context).getString("SPIN_LIMIT").isEmpty(), 10000);

        ActivityController<FragmentHomeActivity> controller = Robolectric.buildActivity(FragmentHomeActivity.class).setup();
        FragmentHomeActivity host = controller.get();
        // A wait that only times out, so the fragment's asynchronous loading can finish.
        Server.waitFor(() -> false, 1000);

        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.frameMain) instanceof FragmentHome);
        // For this fresh account the stored limit leaves 10 spins.
        assertEquals("10 Left", ((TextView) host.findViewById(R.id.remainSpin)).getText().toString());

        // A rotation recreates the screen with the fragment that it had, and no second one.
        host = controller.recreate().get();
        Server.waitFor(() -> false, 1000);
        // Counting instances catches a host that would add a new fragment on recreate beside the
        // restored one.
        assertEquals(1, host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentHome).count());
    }
}
