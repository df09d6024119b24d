/*
 * Routes every click on the home screen and its navigation drawer through one switch on caseIndex,
 * with each instance bound to one HomeFragment and one fixed index. Most branches start an
 * activity, either with an explicit Intent or with an external VIEW, SEND or SENDTO Intent built
 * from strings read through AppConfig.PrefsHelper. The home tiles first bump the HOME_CLICK
 * counter in the fragment's Metrics.ClickStore, and the drawer rows close the drawer before
 * acting. External launches sit in try blocks that print and swallow any exception, such as no app
 * being able to handle the Intent.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.BalloonsActivity;
import com.sysara.getcoinseasily.activity.CutFruteActivity;
import com.sysara.getcoinseasily.activity.DailyBoxActivity;
import com.sysara.getcoinseasily.activity.FragmentHomeActivity;
import com.sysara.getcoinseasily.activity.FragmentProfileActivity;
import com.sysara.getcoinseasily.activity.JoinEarnActivity;
import com.sysara.getcoinseasily.activity.MakanDekhoActivity;
import com.sysara.getcoinseasily.activity.OfferActivity;
import com.sysara.getcoinseasily.activity.SpinMainActivity;
import com.sysara.getcoinseasily.activity.SysaRaActivity;
import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.Main.CaptchaActivity;
import com.sysara.getcoinseasily.activity.Main.QuizActivity;
import com.sysara.getcoinseasily.activity.Main.QuizActivity2;
import com.sysara.getcoinseasily.activity.TelegramActivity;
import com.sysara.getcoinseasily.activity.VideoActivity;
import com.sysara.getcoinseasily.activity.PromoCodeActivity;
import com.sysara.getcoinseasily.activity.ReferActivity;
import com.sysara.getcoinseasily.activity.WalletActivity;
import com.alvarel.sdkone.offerwall.OfferWall;

/**
 * Combines the click handlers of HomeFragment and its drawer menu, selected by caseIndex.
 */
public final class HomeMenuClickListener implements View.OnClickListener {
    /**
     * caseIndex map: 0, 13 and 14 open the store page, and 1 opens the drawer. 2 to 9 count a
     * HOME_CLICK and then act, 10 logs out, 11 opens the video link and 12 shares. 16 to 27 are the
     * tiles of the other earning screens, which count a HOME_CLICK and open theirs, and 28 is the
     * drawer's profile row. Any other value opens the feedback mail chooser.
     */
    public final int caseIndex;
    /**
     * Supplies the host activity, the view binding with the drawer layout, the click store and the
     * showPopup method that the branches use.
     */
    public final HomeFragment fragment;

    public HomeMenuClickListener(HomeFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment home = this.fragment;
        // Index 15 matches no case, so it falls through to the feedback mail chooser like any
        // other unmatched value.
        switch (this.caseIndex) {
            case 0:
                {
                    // Opens the Play Store details page for this app's package name; if no
                    // installed app handles it, startActivity throws and the catch only prints the
                    // exception.
                    try {
                        home.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + home.activity.getPackageName())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 1:
                {
                    home.binding.drawerLayout.openDrawer(GravityCompat.START);
                    return;
                }
            case 2:
                {
                    Metrics.ClickStore clickStore = home.clickstore;
                    // Read-modify-write of the counter: the current HOME_CLICK value plus one is
                    // stored back, so a value of 4 becomes 5.
                    clickStore.putInt("HOME_CLICK", clickStore.getInt("HOME_CLICK") + 1);
                    home.startActivity(new Intent(home.activity, WalletActivity.class));
                    return;
                }
            case 3:
                {
                    Metrics.ClickStore clickStore = home.clickstore;
                    clickStore.putInt("HOME_CLICK", clickStore.getInt("HOME_CLICK") + 1);
                    // A new AppConfig.PrefsHelper instance is handed to OfferWall.launch as its
                    // second argument, while the prefs reads elsewhere in this class use the
                    // static methods.
                    AppConfig.PrefsHelper offerWallListener = new AppConfig.PrefsHelper();
                    OfferWall.launch(home.activity, offerWallListener);
                    return;
                }
            case 4:
                {
                    Metrics.ClickStore clickStore = home.clickstore;
                    clickStore.putInt("HOME_CLICK", clickStore.getInt("HOME_CLICK") + 1);
                    home.startActivity(new Intent(home.activity, ReferActivity.class));
                    return;
                }
            case 5:
                {
                    Metrics.ClickStore clickStore = home.clickstore;
                    clickStore.putInt("HOME_CLICK", clickStore.getInt("HOME_CLICK") + 1);
                    // The reward amount is read from prefs at click time, so with SHARE_APP_AMOUNT
                    // set to 50 the popup shows Earn 50 Coins to join our Whatsapp channel; the
                    // last two strings pass to showPopup unchanged.
                    home.showPopup(R.drawable.what,
                            "Earn " + AppConfig.PrefsHelper.getString("SHARE_APP_AMOUNT") + " Coins to join our Whatsapp channel",
                            "Whatsapp", "Join and Enable notification \ud83d\udd14");
                    return;
                }
            case 6:
                {
                    Metrics.ClickStore clickStore = home.clickstore;
                    clickStore.putInt("HOME_CLICK", clickStore.getInt("HOME_CLICK") + 1);
                    // Same pattern as the Whatsapp popup, with RATING_AMOUNT as the amount and
                    // RateUs and Rating passed to showPopup.
                    home.showPopup(R.drawable.rate_ic,
                            "Earn " + AppConfig.PrefsHelper.getString("RATING_AMOUNT") + " Coins to Rate 5 Star \u2b50 Our app",
                            "RateUs", "Rating");
                    return;
                }
            case 7:
                {
                    Metrics.ClickStore clickStore = home.clickstore;
                    clickStore.putInt("HOME_CLICK", clickStore.getInt("HOME_CLICK") + 1);
                    home.startActivity(new Intent(home.activity, PromoCodeActivity.class));
                    return;
                }
            case 8:
                {
                    Metrics.ClickStore clickStore = home.clickstore;
                    clickStore.putInt("HOME_CLICK", clickStore.getInt("HOME_CLICK") + 1);
                    home.startActivity(new Intent(home.activity, CaptchaActivity.class));
                    return;
                }
            case 9:
                {
                    Metrics.ClickStore clickStore = home.clickstore;
                    clickStore.putInt("HOME_CLICK", clickStore.getInt("HOME_CLICK") + 1);
                    home.startActivity(new Intent(home.activity, SysaRaActivity.class));
                    return;
                }
            case 10:
                {
                    try {
                        // Logout runs before LoginActivity starts, and finish removes the host
                        // activity so Back does not return to the logged-out home screen; if any
                        // of the three steps throws, the exception is printed and the remaining
                        // steps are skipped.
                        AppConfig.PrefsHelper.logout(home.activity);
                        home.startActivity(new Intent(home.activity, LoginActivity.class));
                        home.activity.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 11:
                // The drawer is closed before the external link opens, so it is shut when the user
                // comes back.
                home.binding.drawerLayout.closeDrawers();
                try {
                    String homeVideoLink = AppConfig.PrefsHelper.getString("Home_Video_Link");
                    // An empty Home_Video_Link falls back to a fixed default URL; the lookup is
                    // inside the try, so an exception from it is printed, not thrown.
                    String videoLink = homeVideoLink.isEmpty() ? "https://www.google.com/" : homeVideoLink;
                    Intent videoIntent = new Intent("android.intent.action.VIEW");
                    videoIntent.setData(Uri.parse(videoLink));
                    // Started through the host activity rather than the fragment, unlike the
                    // store-page branches.
                    home.activity.startActivity(videoIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 12:
                home.binding.drawerLayout.closeDrawers();
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    // The subject is the app_name string of the com.ci.ads resources and the body
                    // is the SHARE_MSG pref; the chooser lets the user pick the app to share with.
                    shareIntent.putExtra("android.intent.extra.SUBJECT",
                            home.activity.getString(com.ci.ads.R.string.app_name));
                    shareIntent.putExtra("android.intent.extra.TEXT", AppConfig.PrefsHelper.getString("SHARE_MSG"));
                    home.activity.startActivity(Intent.createChooser(shareIntent, "share"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 13:
                // Cases 13 and 14 behave identically: they close the drawer, then open this app's
                // store page.
                home.binding.drawerLayout.closeDrawers();
                try {
                    home.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + home.activity.getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 14:
                home.binding.drawerLayout.closeDrawers();
                try {
                    home.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + home.activity.getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Tiles 16 to 27 differ only in the target screen, so each one delegates the count and
            // the launch to open.
            case 16:
                open(home, FragmentHomeActivity.class);
                return;
            case 17:
                open(home, SpinMainActivity.class);
                return;
            case 18:
                open(home, QuizActivity.class);
                return;
            case 19:
                open(home, QuizActivity2.class);
                return;
            case 20:
                open(home, DailyBoxActivity.class);
                return;
            case 21:
                open(home, BalloonsActivity.class);
                return;
            case 22:
                open(home, CutFruteActivity.class);
                return;
            case 23:
                open(home, OfferActivity.class);
                return;
            case 24:
                open(home, VideoActivity.class);
                return;
            case 25:
                open(home, MakanDekhoActivity.class);
                return;
            case 26:
                open(home, JoinEarnActivity.class);
                return;
            case 27:
                open(home, TelegramActivity.class);
                return;
            case 28:
                // The profile row closes the drawer but, unlike the tiles, does not count a
                // HOME_CLICK.
                home.binding.drawerLayout.closeDrawers();
                home.startActivity(new Intent(home.activity, FragmentProfileActivity.class));
                return;
            default:
                {
                    // The FEEDBACK pref is read outside the try and appended after mailto:, so an
                    // empty value gives a mail Intent with no recipient.
                    String feedbackAddress = AppConfig.PrefsHelper.getString("FEEDBACK");
                    try {
                        // A SENDTO Intent with a mailto URI targets apps that handle mail; the
                        // chooser title is fixed text.
                        home.startActivity(Intent.createChooser(new Intent("android.intent.action.SENDTO",
                                Uri.parse("mailto:" + feedbackAddress)), "Chooser Title"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }

    /** Counts a HOME_CLICK, as the tiles 2 to 9 do, and opens the tile's screen. */
    private static void open(HomeFragment home, Class<?> screen) {
        // Nothing here is in a try, so an exception from the counter or from startActivity reaches
        // the click dispatcher.
        home.clickstore.putInt("HOME_CLICK", home.clickstore.getInt("HOME_CLICK") + 1);
        home.startActivity(new Intent(home.activity, screen));
    }
}
