/*
 * Checks the profile tab, the profile edit screen and the three logout paths. Each test runs on a
 * plain FragmentActivity host opened by `setUp` for a logged-in address, with the same address
 * also written to `PrefsHelper`. `next` waits for and takes the intent that a click started, so
 * every row's target is checked by its intent. Logout is checked through `loggedOut`, which
 * expects LoginActivity in a new task, a finished screen and an empty session. The local server is
 * stopped after each test.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import AppConfig.PrefsHelper;

import androidx.fragment.app.FragmentActivity;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.fragment.FragmentProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private FragmentActivity host;

    /** A logged-in user with the settings that SurePe stores, on a screen that holds FragmentProfile. */
    @Before
    public void setUp() throws Exception {
        // Called again from the logout test to log back in after each logout clears the session.
        host = Screens.open(FragmentActivity.class, "asha@example.com").get();
        PrefsHelper.putString("email", "asha@example.com");
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /**
     * `peekNextStartedActivity` leaves the intent queued while polling up to five seconds;
     * `getNextStartedActivity` then removes it, so each call consumes exactly one start.
     */
    private static Intent next(Activity screen) {
        Server.waitFor(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null, 5000);
        return Shadows.shadowOf(screen).getNextStartedActivity();
    }

    private String click(int id) {
        host.findViewById(id).performClick();
        // Throws if no intent was started in time, because `next` then returns null.
        return next(host).getDataString();
    }

    private void showProfile() {
        // `commitNow` builds the fragment's views at once, so the `findViewById` calls right after
        // find them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentProfile()).commitNow();
    }

    @Test
    public void theProfileShowsTheUserAndItsRowsOpenTheirPages() throws Exception {
        File picture = new File(host.getCacheDir(), "asha.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 48 by 48 PNG in the cache directory gives the profile a real file to load as its
            // picture.
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PrefsHelper.putString("profile_image", picture.getPath());
        showProfile();
        assertEquals("asha", ((TextView) host.findViewById(R.id.name)).getText().toString());
        assertEquals("asha@example.com", ((TextView) host.findViewById(R.id.mail)).getText().toString());
        ImageView avatar = host.findViewById(R.id.ivLogout);
        // The picture appears on a later pass, so the test polls for a `BitmapDrawable` for up to
        // five seconds.
        assertTrue(Server.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable, 5000));

        // Both rate and update open the store page of the app's own package.
        String store = "https://play.google.com/store/apps/details?id=" + host.getPackageName();
        assertEquals(store, click(R.id.llRate));
        assertEquals(store, click(R.id.llUpdate));
        host.findViewById(R.id.llFeedback).performClick();
        // Feedback starts a chooser, so the mail intent is read from its `EXTRA_INTENT` extra.
        Intent mail = next(host).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@example.com", mail.getDataString());
        assertEquals("https://example.com/terms", click(R.id.rlTerms));
        assertEquals("https://example.com/privacy", click(R.id.llPrivacy));
        host.findViewById(R.id.ll_profile).performClick();
        assertEquals(ProfileActivity.class.getName(), next(host).getComponent().getClassName());
    }

    @Test
    public void theProfileScreenSendsTheEditedProfileAndShowsTheServersAnswer() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TextView name = profile.findViewById(R.id.tv_profile_name);
        assertEquals("asha", name.getText().toString());
        name.setText("Asha Rao");
        profile.findViewById(R.id.btn_profile_save).performClick();
        Screens.alert("Profile updated successfully");
        // Reads the profile straight from the server to show that the edited name was stored, not
        // just displayed.
        assertEquals("Asha Rao", Server.call(profile, 1001, Map.of()).body().getAsJsonObject("data").get("name").getAsString());
    }

    @Test
    public void logoutFromTheProfileRowsAndTheDrawerClearsTheSessionAndOpensLogin() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.tv_profile_logout).performClick();
        // NEW_TASK together with CLEAR_TASK leaves LoginActivity alone in a new task, so Back
        // cannot return to a logged-in screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, loggedOut(profile).getFlags());

        // The logout emptied the session, so it is built again before the next logout path.
        setUp();
        showProfile();
        host.findViewById(R.id.logout).performClick();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, loggedOut(host).getFlags());

        setUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_logout).performClick();
        // A new login after the logout still reaches the server (its number dialog shows).
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loggedOut(main)).setup().get();
        ((TextView) login.findViewById(R.id.et_email)).setText("asha@example.com");
        ((TextView) login.findViewById(R.id.et_password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        // The number dialog appearing shows that the login request still reached the server after
        // a logout.
        assertTrue(Screens.dialogWith(R.id.etPaytm) != null);
    }

    /** Login, opened by a screen that finished after the session was cleared. */
    private static Intent loggedOut(Activity screen) {
        Intent login = next(screen);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The concatenation is empty only if both the token and the user id are empty strings.
        assertEquals("", PrefsHelper.getString("token") + PrefsHelper.getString("USER_ID"));
        return login;
    }
}
