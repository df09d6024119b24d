/*
 * Tests MainActivity with HomeFragment against the local server. setUp logs in and stores the
 * request-1002 settings, so every launch starts from them. launch builds the screen and drops the
 * first intent it starts; click presses a view and pops the activity it starts; target turns an
 * intent into a comparable string. dialogWith and adsShown search every dialog Robolectric has
 * recorded as shown. tearDown stops the server and clears the static HomeFragment.ratingPending so
 * a pending rating can't reach the next test.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import AppConfig.PrefsHelper;
import app.callbacks.AppUtils;
import app.home.HomeFragment;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.Main.QuizActivity;
import com.sysara.getcoinseasily.activity.Main.QuizActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;

/** MainActivity with app.home.HomeFragment: tiles, drawer, update dialog, bonuses and returns. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A plain activity used as context for server calls that don't depend on MainActivity.
     */
    private Activity context;
    /**
     * Set by launch and read by click, coins and the tests; each launch replaces it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        context = Robolectric.buildActivity(Activity.class).setup().get();
        Server.start(context);
        Server.login(context, "home@example.com");
        // The settings of an earlier visit (request 1002), as the app stores them.
        AppUtils.fetchCoinHistory(context, () -> { });
        // A non-empty PRIVACY_POLICY signals that the settings reply has been stored; launching
        // before that could miss them.
        Server.waitFor(() -> !PrefsHelper.getString("PRIVACY_POLICY").isEmpty(), 10000);
    }

    @After
    public void tearDown() {
        AppServer.stop();
        HomeFragment.ratingPending = false;
    }

    private MainActivity launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The condition is never true, so this only lets 500 ms pass for the screen's startup
        // work.
        Server.waitFor(() -> false, 500);
        // The notification permission request that the screen makes first.
        Shadows.shadowOf(main.get()).clearNextStartedActivities();
        return main.get();
    }

    private Intent click(int id) {
        main.get().findViewById(id).performClick();
        // A start can come after the click, so this waits up to 3 s; peek leaves the intent queued
        // for the next line to remove, so each click consumes exactly one.
        Server.waitFor(() -> Shadows.shadowOf(main.get()).peekNextStartedActivity() != null, 3000);
        return Shadows.shadowOf(main.get()).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // Share goes through a chooser, so the intent inside it is the one compared.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction() + " " + intent.getData();
    }

    private String coins() {
        // Waits 1 s for a balance refresh before reading the header.
        Server.waitFor(() -> false, 1000);
        return ((TextView) main.get().findViewById(R.id.tv_header_coins)).getText().toString();
    }

    /** The dialog shown last that holds the view, or null. */
    private static Dialog dialogWith(int id) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Each match overwrites the last, so the latest shown dialog holding the view wins;
            // the result is null when none holds it.
            found = dialog.findViewById(id) != null ? dialog : found;
        }
        return found;
    }

    /** How many times the interstitial flow's loader (ad_loader_dialog) was shown. */
    private static int adsShown() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Every shown dialog with a progress_bar counts, so the total builds up over the whole
            // test.
            count += dialog.findViewById(R.id.progress_bar) != null ? 1 : 0;
        }
        return count;
    }

    @Test
    public void eachTileAndDrawerRowOpensItsScreen() {
        MainActivity home = launch();
        // Both update and rate are expected to open the store listing of the app's own package.
        String store = "android.intent.action.VIEW https://play.google.com/store/apps/details?id=" + home.getPackageName();
        assertEquals(".activity.SysaRaActivity", target(click(R.id.btn_easy_coin)));
        assertEquals(".activity.Main.CaptchaActivity", target(click(R.id.btn_play_captcha)));
        assertEquals(".activity.ReferActivity", target(click(R.id.refer_btn)));
        assertEquals(".activity.PromoCodeActivity", target(click(R.id.rel_promo)));
        assertEquals(".activity.WalletActivity", target(click(R.id.rl_header_reward)));
        // Only the end of the class name is checked for the offer wall.
        assertTrue(target(click(R.id.alvarel)).endsWith("OfferWallActivity"));

        home.findViewById(R.id.iv_header_logo).performClick();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Robolectric draws no frames: step the drawer's slide as each frame would.
        assertTrue(Server.waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(GravityCompat.START); }, 3000));
        // Each row shows its word.
        StringBuilder labels = new StringBuilder();
        for (int id : new int[] {R.id.llhiw, R.id.llShare, R.id.llRate, R.id.llUpdate, R.id.rlTerms, R.id.llHelp, R.id.btn_logout}) {
            ViewGroup row = home.findViewById(id);
            // The label is the last child of each row.
            labels.append(((TextView) row.getChildAt(row.getChildCount() - 1)).getText()).append(',');
        }
        assertEquals("How it works,Share,Rate Us,Update,Terms & Conditions,Help,Logout,", labels.toString());
        assertEquals("android.intent.action.VIEW https://www.youtube.com/", target(click(R.id.llhiw)));
        // The chooser is unwrapped so the shared text can be compared with the stored SHARE_MSG.
        Intent share = click(R.id.llShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(PrefsHelper.getString("SHARE_MSG"), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(store, target(click(R.id.llUpdate)));
        assertEquals(store, target(click(R.id.llRate)));
        assertEquals("android.intent.action.VIEW https://example.com/privacy", target(click(R.id.rlTerms)));
        assertEquals("android.intent.action.SENDTO mailto:support@example.com", target(click(R.id.llHelp)));
        // Logout opens the login screen, finishes the home screen and leaves the stored token
        // empty.
        assertEquals(".activity.LoginActivity", target(click(R.id.btn_logout)));
        assertTrue(home.isFinishing());
        assertEquals("", PrefsHelper.getString("token"));
    }

    @Test
    public void theOtherEarningTilesOpenTheirScreensAndTheDrawerTheProfile() {
        launch();
        int[] tiles = {R.id.btn_spin_wheel, R.id.btn_spin, R.id.btn_quiz, R.id.btn_quiz2, R.id.btn_daily_box,
                R.id.btn_balloons, R.id.btn_cut_fruits, R.id.btn_offers, R.id.btn_videos, R.id.btn_makan_dekho,
                R.id.btn_join_earn, R.id.btn_telegram};
        Class<?>[] screens = {FragmentHomeActivity.class, SpinMainActivity.class, QuizActivity.class, QuizActivity2.class,
                DailyBoxActivity.class, BalloonsActivity.class, CutFruteActivity.class, OfferActivity.class,
                VideoActivity.class, MakanDekhoActivity.class, JoinEarnActivity.class, TelegramActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), click(tiles[i]).getComponent().getClassName());
        }
        // The profile row's intent is used to build FragmentProfileActivity itself, whose own row
        // must then open ProfileActivity.
        Activity profile = Robolectric.buildActivity(FragmentProfileActivity.class, click(R.id.llProfile)).setup().get();
        profile.findViewById(R.id.ll_profile).performClick();
        assertEquals(ProfileActivity.class.getName(), Shadows.shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUpdateDialogShowsForANewerServerVersionWithItsButtons() {
        // As request 1025 stores them when the server has a newer version.
        PrefsHelper.putInt("VERSION_CHECK", 2);
        // With IS_SKIP at 1 the skip button is shown; the next test uses 0 to hide it.
        PrefsHelper.putInt("IS_SKIP", 1);
        PrefsHelper.putString("UPDATE_MESS", "Version 2 is out");
        launch();
        Dialog dialog = dialogWith(R.id.updateBtn);
        assertEquals("Version 2 is out", ((TextView) dialog.findViewById(R.id.msgTxt)).getText().toString());
        dialog.findViewById(R.id.updateBtn).performClick();
        // The update button opens the store page, and skip then dismisses the dialog.
        assertTrue(target(Shadows.shadowOf(main.get()).getNextStartedActivity()).contains("play.google.com/store/apps/details"));
        dialog.findViewById(R.id.btnSkip).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theUpdateDialogNeedsANewerVersionAndShowsSkipOnlyWhenAllowed() {
        PrefsHelper.putInt("VERSION_CHECK", 2);
        PrefsHelper.putInt("IS_SKIP", 0);
        launch();
        assertEquals(View.GONE, dialogWith(R.id.updateBtn).findViewById(R.id.btnSkip).getVisibility());

        // Clearing the recorded dialogs lets dialogWith see only the second launch, where
        // VERSION_CHECK 1 must show no update dialog.
        ShadowDialog.reset();
        PrefsHelper.putInt("VERSION_CHECK", 1);
        launch();
        assertNull(dialogWith(R.id.updateBtn));
    }

    @Test
    public void aProfileWithoutANameShowsTheDrawerWithNoInitial() {
        PrefsHelper.putString("name", "");
        MainActivity home = launch();
        // With an empty name the initial view is left empty.
        assertEquals("", ((TextView) home.findViewById(R.id.tvIntial)).getText().toString());
    }

    @Test
    public void theWhatsappAndRatingBonusesAreCreditedOnce() {
        MainActivity home = launch();
        home.findViewById(R.id.btn_whatsApp).performClick();
        // The bonus popup is found by its OK button.
        Dialog popup = dialogWith(R.id.tv_ok);
        assertEquals("Earn 20 Coins to join our Whatsapp channel", ((TextView) popup.findViewById(R.id.tit)).getText().toString());
        popup.findViewById(R.id.tv_ok).performClick();
        Server.waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null, 5000);
        assertEquals("android.intent.action.VIEW https://www.whatsapp.com/", target(Shadows.shadowOf(home).getNextStartedActivity()));
        // The credit shows on return: after one pause and resume the balance is 20, and a second
        // return keeps it at 20, so it is credited once.
        main.pause().resume();
        assertEquals("20", coins());
        main.pause().resume();
        assertEquals("20", coins());

        home.findViewById(R.id.rating_btn).performClick();
        dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok).performClick();
        Server.waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null, 5000);
        assertTrue(target(Shadows.shadowOf(home).getNextStartedActivity()).contains("play.google.com/store/apps/details"));
        main.pause().resume();
        // The rating bonus adds another 20, again only once.
        assertEquals("40", coins());
        main.pause().resume();
        assertEquals("40", coins());
    }

    @Test
    public void everySecondReturnFromATileShowsAnInterstitial() {
        launch();
        // The first return shows no ad, the second shows one and the third none; the count carries
        // across different tiles.
        click(R.id.btn_play_captcha);
        main.pause().resume();
        assertEquals(0, adsShown());
        click(R.id.refer_btn);
        main.pause().resume();
        assertEquals(1, adsShown());
        click(R.id.rel_promo);
        main.pause().resume();
        assertEquals(1, adsShown());
    }

    @Test
    public void thePromoTileFollowsPromoCode() {
        launch();
        View promo = main.get().findViewById(R.id.rel_promo);
        assertEquals(View.VISIBLE, promo.getVisibility());
        // With promo_code "off" the tile is hidden on the next resume; the same instance resumes,
        // so the view reference taken earlier stays valid.
        PrefsHelper.putString("promo_code", "off");
        main.pause().resume();
        assertEquals(View.GONE, promo.getVisibility());
    }

    @Test
    public void theHeaderBalanceRefreshesOnResume() {
        launch();
        // Logo (the menu button), title and coin box side by side, the profile picture hidden.
        View logo = main.get().findViewById(R.id.iv_header_logo);
        View title = main.get().findViewById(R.id.tv_header_title);
        View box = main.get().findViewById(R.id.rl_header_reward);
        // Checks left-to-right order: the logo ends before the title starts, the title has width,
        // and the title ends before the coin box.
        assertTrue(logo.isShown() && logo.getRight() <= title.getLeft() && title.getLeft() < title.getRight() && title.getRight() <= box.getLeft());
        // A fresh account starts at 0; the credit of 5 appears after the next resume.
        assertEquals("0", coins());
        Server.call(context, 1005, Map.of("title", "Daily Box", "coins", "5"));
        main.pause().resume();
        assertEquals("5", coins());
    }

    @Test
    public void theOtherScreensHeadersShowTheBalanceToo() throws Exception {
        // One credit of 70 is made before any screen is built; each screen then must show it in
        // its header.
        Server.call(context, 1005, Map.of("title", "Coins", "coins", "70"));
        for (Intent screen : new Intent[] {new Intent(context, WalletActivity.class), new Intent(context, WithdrawActivity.class),
                new Intent(context, ReferActivity.class), new Intent(context, DailyBoxActivity.class), new Intent(context, SysaRaActivity.class),
                new Intent(context, OfferDetailActivity.class), new Intent(context, OfferDetailActivity2.class),
                new Intent(context, MakanDekhoListActivity.class).putExtra("category_id", "4")}) {
            // The class comes from the intent's component, so one loop builds each screen type
            // with its own intent, including the category_id the list screen needs.
            Activity shown = Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class), screen).setup().get();
            // The short class name is the failure message, so a failure names the screen.
            assertEquals(screen.getComponent().getShortClassName(), "70", Screens.waitForText(shown.findViewById(R.id.tv_header_coins), "70"));
        }
    }
}
