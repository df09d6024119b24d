/*
 * Robolectric tests for the offer wall. The first checks the menu path in MainActivity, which must
 * start OfferWallActivity with the config kept for the logged-in user. The second checks the
 * wall's own flow: loader, page URL for the user, loader exit after page load, and closing on
 * back. setUp starts a local OfferWallServer and writes its URL into the manifest meta-data, so
 * both the SDK and the test reach the same server. tearDown stops that server and the app's
 * backend.
 */
package com.alvarel.sdkone.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import AppConfig.PrefsHelper;

import com.alvarel.sdkone.offerwall.models.OfferWallConfigData;
import com.alvarel.sdkone.offerwall.models.Orientation;
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity;
import com.sysara.getcoinseasily.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.AppServer;
import offerwallserver.OfferWallServer;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String wallUrl;

    @Before
    public void setUp() throws Exception {
        // The SDK's server setting (the manifest meta-data) points at the local replacement.
        wallUrl = OfferWallServer.start(0);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(OfferWallConfig.URL_KEY, wallUrl);
    }

    @After
    public void tearDown() {
        OfferWallServer.stop();
        AppServer.stop();
    }

    @Test
    public void homeInitKeepsTheConfigForTheUserAndTheMenuOpensTheWallWithIt() throws Exception {
        Server.start(app);
        Activity login = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Logging in through the local backend returns the user as JSON. Its id is the user id the
        // wall config must carry.
        String userId = Server.login(login, "wall@example.com").get("id").getAsString();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Clicking the menu item must start the wall with a config built from the publisher id
        // string, the user id, true, the server URL and portrait orientation.
        main.findViewById(com.sysara.getcoinseasily.R.id.alvarel).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(OfferWallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(new OfferWallConfigData(main.getString(com.sysara.getcoinseasily.R.string.pub_scale_id), userId, true,
                wallUrl, Orientation.PORTRAIT), started.getSerializableExtra("offer_wall_config_data"));
    }

    @Test
    public void wallShowsItsLoaderThenThePageForThisUserAndClosesOnBack() throws Exception {
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The wall is set up for key "app-key", user 42 and fullscreen. launch records the start
        // intent, and the activity is built from that intent.
        OfferWall.init(new OfferWallConfig.Builder(home, "app-key").setUniqueId("42").setFullscreenEnabled(true).build(), new PrefsHelper());
        OfferWall.launch(home, new PrefsHelper());
        OfferWallActivity wall = Robolectric.buildActivity(OfferWallActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View loader = wall.findViewById(R.id.loader);
        WebView page = wall.findViewById(R.id.webView);
        // The icon's animation ends before the page has loaded: the loader stays, with its spinner.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(List.of(View.VISIBLE, View.INVISIBLE, View.VISIBLE),
                List.of(loader.getVisibility(), page.getVisibility(), wall.findViewById(R.id.progress_circular).getVisibility()));

        String loaded = shadowOf(page).getLastLoadedUrl();
        // The page URL is the server URL with the app key and user id as query parameters:
        // "?app_id=app-key&uid=42".
        assertEquals(wallUrl + "?app_id=app-key&uid=42", loaded);
        // What the WebView asks of the server: the page for this user, and the server keeps the request.
        try (InputStream in = new URL(loaded).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Offers for user 42"));
        }
        // The server records the query of each request, and the first one carries uid 42.
        assertEquals("42", OfferWallServer.requests().get(0).get("uid"));

        // Robolectric's WebView loads nothing, so the page-finished callback is called by hand to
        // start the loader's exit.
        page.getWebViewClient().onPageFinished(page, loaded);
        // Robolectric draws no frames: draw the screen as a device would while the loader leaves.
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // waitFor's result is ignored. The assertions after it report the final state instead.
        Server.waitFor(() -> {
            wall.getWindow().getDecorView().draw(frame);
            return loader.getVisibility() == View.GONE;
        }, 3000);
        assertEquals(List.of(View.GONE, View.VISIBLE, View.GONE),
                List.of(loader.getVisibility(), page.getVisibility(), wall.findViewById(R.id.progress_circular).getVisibility()));
        // Once the loader is gone, the page is told through JavaScript that loading is complete.
        assertEquals("onLoaderComplete()", shadowOf(page).getLastEvaluatedJavascript());

        // Back goes through the activity's dispatcher and must finish the wall.
        wall.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(wall.isFinishing());
    }
}
