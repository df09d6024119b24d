/*
 * Covers the login screen against the local server: email validation, email login through the
 * mobile-number dialog with a referral code, and Google sign-in through an activity result. It
 * also covers reading the install referrer once, the sign-up bonus on LoginSuccessActivity, and
 * the route to NoNetworkActivity. setUp builds a LoginActivity and starts the server on it. The
 * helpers next(), logIn() and submit() wait for and drive what the flow produces, and the
 * assertions read the results that the app stores through PrefsHelper.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import AppConfig.PrefsHelper;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.Main.SurePeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Built fresh in setUp; most tests drive it and read what it starts.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The server is started with the login screen as its context.
        Server.start(login);
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    private static String next(Activity screen) {
        // Peeks while polling so nothing is consumed, then pops the intent so a later call sees
        // the one after it.
        Server.waitFor(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null, 10000);
        return Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Fills the fields with a fixed password and clicks login; validation and the request are the
     * screen's own.
     */
    private void logIn(String email) {
        ((TextView) login.findViewById(R.id.et_email)).setText(email);
        ((TextView) login.findViewById(R.id.et_password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Types number and code in the paytm_no dialog and submits it. */
    private static Dialog submit(String number, String code) {
        // Matches the dialog by its etPaytm field, not just any latest dialog.
        Server.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etPaytm) != null, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etPaytm)).setText(number);
        ((TextView) dialog.findViewById(R.id.etReferral)).setText(code);
        dialog.findViewById(R.id.btnSubmit).performClick();
        // Returned so a test can check whether it stayed open after a rejected number.
        return dialog;
    }

    @Test
    public void anEmailLoginKeepsTheUserThenItsNumberAndReferralCodeAndOpensSurePe() {
        // An address with no dot after the at sign is flagged on the field, and no dialog opens.
        logIn("asha@example");
        assertEquals("Please Enter valid E-mail Address.", ((TextView) login.findViewById(R.id.et_email)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        // Registers a second account and takes its id as the new user's referral code.
        String referrer = Server.login(login, "ravi@example.com").get("id").getAsString();
        logIn("asha@example.com");
        // A five-digit number is refused: the dialog stays showing and a toast explains.
        assertTrue(submit("98765", "").isShowing());
        assertEquals("please enter correct mobile number.", ShadowToast.getTextOfLatestToast());
        submit("9876543210", referrer);
        assertEquals(SurePeActivity.class.getName(), next(login));
        // Ten digits with the referrer's id are accepted; the user id is 2 here, and the name is
        // the part of the email before the at sign.
        assertEquals("asha@example.com asha 2 9876543210", PrefsHelper.getString("email") + " " + PrefsHelper.getString("name")
                + " " + PrefsHelper.getString("USER_ID") + " " + PrefsHelper.getString("PAYTM_NUMBER"));
        assertFalse(PrefsHelper.getString("token").isEmpty());
        // Logging in again as the referrer shows the referral paid it 100 coins.
        Server.login(login, "ravi@example.com");
        assertEquals(100, Screens.balance(login));
    }

    @Test
    public void aGoogleSignInLogsInThroughItsResultAndOpensTheSignUpScreen() {
        // The Google button starts sign-in for a result with request code 9007.
        login.findViewById(R.id.btn_google_login).performClick();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(login).getNextStartedActivityForResult();
        assertEquals(9007, started.requestCode);
        // Pops the started-activity queue too, so next() below returns only what the result leads
        // to.
        Shadows.shadowOf(login).getNextStartedActivity();
        // An account with email, display name and photo URL is handed back under the
        // googleSignInAccount extra.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-7", null, "ravi@example.com", "Ravi", null, null,
                Uri.parse("https://photos.example/ravi.png"), 0L, "ravi@example.com", new HashSet<>());
        Shadows.shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        // A Google sign-in still asks for a mobile number, here with no referral code.
        submit("9876543210", "");
        assertEquals(LoginSuccessActivity.class.getName(), next(login));
        assertEquals("ravi@example.com Ravi https://photos.example/ravi.png 9876543210", PrefsHelper.getString("email") + " "
                + PrefsHelper.getString("name") + " " + PrefsHelper.getString("profile_image") + " " + PrefsHelper.getString("PAYTM_NUMBER"));
        // SING_UP is set to 1 after a first sign-in.
        assertEquals(1, PrefsHelper.getInt("SING_UP"));
        // On the first Main after it, the drawer's Terms row opens the privacy page.
        assertEquals(MainActivity.class.getName(), next(Robolectric.buildActivity(LoginSuccessActivity.class).setup().get()));
        // Main is built separately, because next() returns only a class name.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops whatever Main started on create, so the next link comes from the Terms click.
        Shadows.shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.rlTerms).performClick();
        assertEquals("https://example.com/privacy", Screens.nextLink(main));
    }

    @Test
    public void theInstallReferrerIsReadOnceAndKeptUnlessItIsACampaign() {
        // A plain referrer is kept as the code; a campaign string with utm parameters is stored as
        // empty.
        assertEquals("42", referrerKept("42"));
        assertEquals("", referrerKept("utm_source=google-play&utm_medium=organic"));
    }

    /** Starts Login with a Play Store whose referrer service answers referrer. */
    private String referrerKept(String referrer) {
        // Cleared first so a value from an earlier call cannot satisfy the check.
        PrefsHelper.putString("REFERRAL_CODE", "");
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        ServiceInfo service = new ServiceInfo();
        service.packageName = store.packageName;
        service.name = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
        ComponentName name = new ComponentName(store.packageName, service.name);
        ShadowPackageManager packages = Shadows.shadowOf(login.getPackageManager());
        packages.installPackage(store);
        packages.addOrUpdateService(service);
        // Binding by this action resolves to the service only because the filter is registered.
        packages.addIntentFilterForService(name, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // A one-element array lets the anonymous stub count its calls.
        int[] reads = new int[1];
        // Binding to this component returns the stub, which answers every request with the given
        // referrer.
        Shadows.shadowOf(login.getApplication()).setComponentNameAndServiceForBindService(name, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                reads[0]++;
                Bundle details = new Bundle();
                details.putString("install_referrer", referrer);
                return details;
            }
        });
        // Building a new LoginActivity is what triggers the read.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Server.waitFor(() -> false, 200);
        // Exactly one read per screen start.
        assertEquals(1, reads[0]);
        return PrefsHelper.getString("REFERRAL_CODE");
    }

    @Test
    public void aSignUpGetsItsBonusCreditedAndGoesOnToMain() {
        Server.login(login, "asha@example.com");
        // Marks the user as just signed up, so the success screen grants the bonus.
        PrefsHelper.putInt("SING_UP", 1);
        LoginSuccessActivity success = Robolectric.buildActivity(LoginSuccessActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(success));
        assertTrue(success.isFinishing());
        // The bonus is announced in the first posted notification.
        assertEquals("Congratulations You sign Up Bonus Received.", Shadows.shadowOf(
                Shadows.shadowOf(success.notificationManager).getAllNotifications().get(0)).getContentText());
        // The bonus is 10 coins on this fresh account.
        assertEquals(10, Screens.balance(success));
    }

    @Test
    public void withoutANetworkTheLoginOpensNoNetworkWhoseRetryGoesBackOnceOnline() {
        ConnectivityManager manager = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = Shadows.shadowOf(manager);
        // Kept so the network can be restored later.
        NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network, the login opens NoNetworkActivity instead of calling the server.
        network.setActiveNetworkInfo(null);
        logIn("asha@example.com");
        Intent started = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(NoNetworkActivity.class.getName(), started.getComponent().getClassName());
        // Built with the started intent so it keeps its extras.
        NoNetworkActivity noNetwork = Robolectric.buildActivity(NoNetworkActivity.class, started).setup().get();
        noNetwork.findViewById(R.id.btn_retry).performClick();
        // A retry while still offline only shows a toast and keeps the screen.
        assertEquals("Please Turn On The Internet", ShadowToast.getTextOfLatestToast());
        assertFalse(noNetwork.isFinishing());
        network.setActiveNetworkInfo(online);
        noNetwork.findViewById(R.id.btn_retry).performClick();
        // Once online, a retry finishes the screen, which returns to login.
        assertTrue(noNetwork.isFinishing());
    }
}
