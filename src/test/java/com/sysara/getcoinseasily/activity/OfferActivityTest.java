/*
 * Drives the offer list through a local server and checks which offers pay and when. Each test
 * opens OfferActivity or the home tab for its own address, waits for the rows, taps offers by
 * title and reads the balance after leaving and returning to a screen. `install` fakes installed
 * packages in the shadow package manager, so the install and open-app offers see their apps
 * present or missing. The app clock is moved with `ShadowLooper`, which separates offers left too
 * early from those that ran long enough. The server is stopped after every test.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.fragment.FragmentHome;
import com.sysara.getcoinseasily.pojo.OfferPojo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import Metrics.ClickStore;
import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class OfferActivityTest {
    /**
     * Built once per test instance; `open` sets it up, and `Screens.leaveAndReturn(screen)` later
     * pauses and resumes this same controller.
     */
    private final ActivityController<OfferActivity> screen = Robolectric.buildActivity(OfferActivity.class);
    private OfferActivity activity;
    private RecyclerView list;

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /**
     * Sets `activity` and `list`, then waits up to ten seconds for all four offer rows to be laid
     * out, so `tap` finds its titles.
     */
    private void open(String email) throws Exception {
        activity = Screens.open(screen, email);
        list = activity.findViewById(R.id.recyclerView);
        Server.waitFor(() -> list.getChildCount() == 4, 10000);
    }

    /**
     * Clicks the clickable top area of each laid-out row whose title equals `name`; an unknown or
     * off-screen title clicks nothing and does not fail.
     */
    private void tap(String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_title)).getText().toString())) {
                list.getChildAt(i).findViewById(R.id.llofferTop).performClick();
            }
        }
    }

    /**
     * Each element is cast to `OfferPojo.DataBean`, so it serves both `activity.offers` and the
     * home fragment's `offerList`; any other element type throws.
     */
    private static List<String> names(List<?> offers) {
        List<String> names = new ArrayList<>();
        offers.forEach(offer -> names.add(((OfferPojo.DataBean) offer).getName()));
        return names;
    }

    /** Installs the package, with a launcher activity when one is given. */
    private static void install(String packageName, String launcher) {
        // Shadow packages are reset between Robolectric tests, so each install lasts only for the
        // current test.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        packages.installPackage(info);
        // The MAIN/LAUNCHER filter lets a launch intent for the package resolve; with a null
        // launcher the package counts as installed but has nothing to start.
        if (launcher != null) {
            ComponentName main = new ComponentName(packageName, launcher);
            packages.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(main, filter);
        }
    }

    /** Opens the install offer's detail and its store page. */
    private ActivityController<OfferDetailActivity> storePage() {
        // The detail screen is built from the intent that the tap started, so it receives the same
        // extras the list sent.
        tap("Install Offer App");
        ActivityController<OfferDetailActivity> detail = Robolectric.buildActivity(OfferDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        detail.get().findViewById(R.id.tv_offer_button).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.offerone", Screens.nextLink(detail.get()));
        return detail;
    }

    @Test
    public void eachOfferOpensItsLinkOrAppAndPaysOnceDone() throws Exception {
        // The open-app offer's package gets a launcher before the list loads, which lets the
        // fourth offer start `com.example.offerfour/.Main` below.
        install("com.example.offerfour", "com.example.offerfour.Main");
        open("done@example.com");
        List<String> types = new ArrayList<>();
        activity.offers.forEach(offer -> types.add(offer.getType()));
        assertEquals(List.of("install", "web", "watch_video", "open_app"), types);

        ActivityController<OfferDetailActivity> detail = storePage();
        // The install offer's package appears only while its store page is away, so the return
        // finds it installed and pays.
        install("com.example.offerone", null);
        Screens.leaveAndReturn(detail);
        ((AlertDialog) Screens.dialogWith(android.R.id.message)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the queued work of the dialog's OK so the detail screen can finish and the credit
        // lands before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(detail.get().isFinishing());
        // The install offer alone pays 50 here; the loop then adds 30, 10 and 20, giving 80, 90
        // and 110.
        assertEquals(50, Screens.balance(activity));

        String[] timed = {"Sign Up Offer", "Watch and Earn", "Open Partner App"};
        String[] opened = {"https://example.com/signup", "https://www.youtube.com/", "com.example.offerfour/.Main"};
        int[] balances = {80, 90, 110};
        for (int i = 0; i < timed.length; i++) {
            tap(timed[i]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The first two offers open a web address, so their data string is compared; the
            // open-app offer starts a component, so its short name is compared instead.
            assertEquals(opened[i], i < 2 ? started.getDataString() : started.getComponent().flattenToShortString());
            // Thirty-one seconds passes each timed offer, while the second test shows that twenty
            // is still too early.
            ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
            Screens.leaveAndReturn(screen);
            // The condition is never true, so this always waits the full second and gives the
            // credit request time to finish.
            Server.waitFor(() -> false, 1000);
            assertEquals(balances[i], Screens.balance(activity));
        }
        // Done offers leave the list.
        Screens.leaveAndReturn(screen);
        // After all four offers are done, a fresh return empties the list and leaves
        // `activity.offers` empty as well.
        Server.waitFor(() -> list.getChildCount() == 0, 10000);
        assertEquals(List.of(), names(activity.offers));
    }

    @Test
    public void anOfferLeftUnfinishedIsNotPaid() throws Exception {
        // A new address starts at a balance of 0, so any pay below would show up in the final
        // check.
        open("early@example.com");
        // An app offer whose app is missing asks to install it and starts no timer.
        tap("Open Partner App");
        // The yes button of the install prompt opens the store page for the missing app.
        Screens.dialogWith(R.id.btn_yes).findViewById(R.id.btn_yes).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.offerfour", Screens.nextLink(activity));
        // Even 31 seconds away pays nothing, since this offer started no timer.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        Screens.leaveAndReturn(screen);
        // Back from the store page without installing the app.
        Screens.leaveAndReturn(storePage());
        // Back from the web offer before its time is up.
        tap("Sign Up Offer");
        assertEquals("https://example.com/signup", Screens.nextLink(activity));
        // Twenty seconds falls short of the 31 that pays in the first test.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        Screens.leaveAndReturn(screen);
        // Waits the full 1.5 seconds so that any credit sent by mistake would already have reached
        // the balance.
        Server.waitFor(() -> false, 1500);
        assertEquals(0, Screens.balance(activity));
    }

    @Test
    public void theHomeTabKeepsTheOffersLeftToDo() throws Exception {
        // The install offer's app is present and the click store holds `true` under key "2", so
        // two of the four offers count as done.
        install("com.example.offerone", null);
        new ClickStore(RuntimeEnvironment.getApplication()).putBoolean("2", true);
        FragmentHomeActivity host = Screens.open(Robolectric.buildActivity(FragmentHomeActivity.class), "home@example.com");
        FragmentHome home = (FragmentHome) host.getSupportFragmentManager().findFragmentById(R.id.frameMain);
        // Waits until the fragment's list shrinks to two entries; it stays at two, and only the
        // remaining titles are compared.
        Server.waitFor(() -> home.offerList.size() == 2, 10000);
        assertEquals(List.of("Watch and Earn", "Open Partner App"), names(home.offerList));
    }
}
