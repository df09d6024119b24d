/*
 * Robolectric tests for the ad module: SDK start-up, the full-screen waterfall, the install
 * interstitial, the app-open ad, banners, the loader dialog and the server switch for the ad flow.
 * The ad SDK classes expose static test flags (testFill, testClick, testShowFail) that decide
 * whether a network fills, is clicked or fails to show. Tests set these flags and read the outcome
 * from manager fields, callbacks and dialogs. Because the flags are static, tearDown resets all of
 * them, so no test's setting carries into another.
 */
package com.ci.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AppUtils;

import com.anythink.core.api.ATSDK;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.AppServer;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class AdModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test, so each test gets its own set-up activity.
     */
    private final ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
    private final Activity activity = screen.get();

    @After
    public void tearDown() {
        MobileAds.testFill = MobileAds.testClick = MobileAds.testShowFail = false;
        AudienceNetworkAds.testFill = AudienceNetworkAds.testClick = false;
        ATSDK.testFill = ATSDK.testClick = false;
        UnityAds.testFill = UnityAds.testClick = false;
        AppServer.stop();
    }

    @Test
    public void initAppStartsAudienceNetworkTopOnAndGoogleMobileAds() {
        // The app's own start (App.onCreate) has run it once already: let that one finish first.
        Server.waitFor(() -> MobileAds.initialized, 3000);
        // The flags are reset so that only this initApp call can set them again.
        MobileAds.initialized = AudienceNetworkAds.initialized = ATSDK.initialized = false;
        AdsInit.initApp(app, app);
        // Audience Network and TopOn must already be initialized when initApp returns.
        assertTrue(AudienceNetworkAds.initialized && ATSDK.initialized);
        // Google's start runs on a thread of its own and reports back on the main thread.
        assertTrue(Server.waitFor(() -> MobileAds.initialized, 3000));
    }

    @Test
    public void waterfallAsksAdManagerOnlyWhenOnThenFacebookThenTopOnAndEndsInOneCompletion() {
        // Nothing fills: Facebook, TopOn and Unity are asked in turn; one manager runs twice.
        FullScreenAdmanager manager = new FullScreenAdmanager(activity);
        // With the flow off, Ad Manager is never asked. Nothing fills, so TopOn is the last
        // network reached, both times with the same manager.
        assertEquals("TopOn", flow(manager, "off"));
        assertEquals("TopOn", flow(manager, "on"));
        MobileAds.testFill = true;
        // Ad Manager fills but the flow is off, so it is skipped and TopOn is still reached.
        assertEquals("TopOn", flow(new FullScreenAdmanager(activity), "off"));
        // With the flow on and Ad Manager filling, interstitialAd stays null, which flow reads as
        // "Ad Manager".
        assertEquals("Ad Manager", flow(new FullScreenAdmanager(activity), "on"));
        MobileAds.testFill = false;
        AudienceNetworkAds.testFill = true;
        assertEquals("Facebook", flow(new FullScreenAdmanager(activity), "on"));
        AudienceNetworkAds.testFill = false;
        ATSDK.testFill = true;
        // A TopOn fill and a Unity fill both end with isToponAds set, since Unity is asked only
        // after TopOn.
        assertEquals("TopOn", flow(new FullScreenAdmanager(activity), "off"));
        ATSDK.testFill = false;
        UnityAds.testFill = true;
        assertEquals("TopOn", flow(new FullScreenAdmanager(activity), "off"));
    }

    /** Runs one flow: it ends in exactly one onComplete with the loader closed; returns the last network that answered before Unity. */
    private String flow(FullScreenAdmanager manager, String adFlow) {
        FullScreenAdmanager.setAdFlow(activity, adFlow);
        int[] completions = {0};
        // The completion callback counts calls. The assertion below requires exactly one per flow.
        manager.fbFullScreen(null, false, () -> completions[0]++);
        // Network answers and the completion are posted to the main looper, so it is drained
        // first.
        ShadowLooper.idleMainLooper();
        assertEquals(1, completions[0]);
        assertLoaderClosed();
        // The network is read from manager state: a null interstitialAd means Ad Manager,
        // otherwise isToponAds separates TopOn from Facebook.
        return manager.interstitialAd == null ? "Ad Manager" : manager.isToponAds ? "TopOn" : "Facebook";
    }

    @Test
    public void installInterstitialSucceedsOnlyWhenClickedAndAPackageWasInstalledMeanwhile() {
        AudienceNetworkAds.testFill = true;
        // Facebook fills and a package is installed, but without a click the result is false.
        assertEquals(List.of(false), install(new FullscreenAdManagerDailyCheckin(activity), "com.example.unclicked"));
        AudienceNetworkAds.testClick = true;
        // A click alone is not enough either: no package was installed, so the result is false.
        assertEquals(List.of(false), install(new FullscreenAdManagerDailyCheckin(activity), null));
        assertEquals(List.of(true), install(new FullscreenAdManagerDailyCheckin(activity), "com.example.installed"));
    }

    @Test
    public void aReusedInstallManagerStillShowsTopOnAfterARunWhereNothingFilled() {
        FullscreenAdManagerDailyCheckin manager = new FullscreenAdManagerDailyCheckin(activity);
        // Only isFromCut runs report a flow that showed nothing.
        assertEquals(List.of(), install(manager, null));
        ATSDK.testFill = ATSDK.testClick = true;
        // The same manager then shows TopOn, which is clicked while a package is installed, giving
        // true.
        assertEquals(List.of(true), install(manager, "com.example.topon"));
    }

    /** One install run: the new package (if any) is installed while the ad is up. */
    private List<Boolean> install(FullscreenAdManagerDailyCheckin manager, String newPackage) {
        List<Boolean> results = new ArrayList<>();
        // Only the ok flag of each reported result is recorded.
        manager.loadAds(AdConstants.AdsStatus.INSTALL, (status, ok, message) -> results.add(ok));
        if (newPackage != null) {
            PackageInfo info = new PackageInfo();
            info.packageName = newPackage;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ShadowLooper.idleMainLooper();
        assertLoaderClosed();
        return results;
    }

    @Test
    public void appOpenAdShowsOnForegroundAndAFailedShowIsNotKept() throws Exception {
        // The process lifecycle starts from the provider that the manifest declares, as on a device.
        ProviderInfo provider = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".lifecycle-process", 0);
        // Setting up the lifecycle-process provider starts the process lifecycle, which
        // AppOpenManager needs to see foreground changes.
        Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        MobileAds.testFill = true;
        // The manager is created only for its side effects, and the test keeps no reference to it.
        new AppOpenManager(app);
        // The first start has no ad yet and loads one; the next foreground shows it.
        ActivityController<AppCompatActivity> home = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(AppOpenManager.isAdAvailable());
        // Shown and closed: the ad is used up, and the new load finds no fill.
        MobileAds.testFill = false;
        // The stored ad is shown and closed, and the reload finds no fill, so no ad is available
        // afterwards.
        toForeground(home);
        assertFalse(AppOpenManager.isAdAvailable());
        MobileAds.testFill = true;
        // With fill back on, returning to the foreground loads a new ad.
        toForeground(home);
        assertTrue(AppOpenManager.isAdAvailable());
        // A show that fails drops its ad for a new load (no fill now), as a closed one does.
        MobileAds.testShowFail = true;
        MobileAds.testFill = false;
        toForeground(home);
        assertFalse(AppOpenManager.isAdAvailable());
    }

    private static void toForeground(ActivityController<?> home) {
        // The one-second idle lets the process lifecycle's delayed background event run, so the
        // restart counts as a return to the foreground.
        home.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.restart().resume();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bannerShowsInItsContainerOnlyWhenTheFlowIsOnAndAnAdFills() {
        LinearLayout flowOff = new LinearLayout(activity);
        // With the flow not yet on, the banner hides its container and adds nothing to it.
        new BannerAdManager(activity, flowOff);
        FullScreenAdmanager.setAdFlow(activity, "on");
        LinearLayout noFill = new LinearLayout(activity);
        new BannerAdManager(activity, noFill);
        // No fill: the banner loads once more, then stops asking.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // At most ten tasks are run, so an endless reload cannot hang the test. An idle looper
        // afterwards shows the retries have stopped.
        for (int answers = 0; answers < 10 && !main.isIdle(); answers++) {
            main.runOneTask();
        }
        assertTrue(main.isIdle());
        MobileAds.testFill = true;
        LinearLayout filled = new LinearLayout(activity);
        new BannerAdManager(activity, filled);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(View.GONE, 0), List.of(flowOff.getVisibility(), flowOff.getChildCount()));
        assertEquals(View.GONE, noFill.getVisibility());
        assertEquals(View.VISIBLE, filled.getVisibility());
        // The filled banner is placed as the container's first child.
        assertTrue(filled.getChildAt(0) instanceof AdManagerAdView);
    }

    @Test
    public void loaderShowsOnceUntilDismissedAndBackDoesNotCloseIt() {
        AdLoader loader = new AdLoader(activity, false);
        loader.show();
        // The second show must not open another dialog, so only one is ever shown.
        loader.show();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.progress_bar) != null);
        // Back does not close the loader. Only dismiss does.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        loader.dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theServersGoogleAdsSettingSwitchesTheAdFlow() throws Exception {
        Server.start(app);
        Server.login(activity, "ads@example.com");
        FullScreenAdmanager.setAdFlow(activity, "on");
        // Fetching coin history brings in the server data, whose google_ads setting is then stored
        // under AD_FLOW_CHECK.
        AppUtils.fetchCoinHistory(activity, () -> { });
        // server-data.json serves google_ads "off".
        assertTrue(Server.waitFor(() -> "off".equals(new SData(activity).getString(BannerAdManager.AD_FLOW_CHECK)), 10000));
    }

    private static void assertLoaderClosed() {
        // Checks that no dialog shown during the test is still showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}
