/*
 * Checks where the splash screen sends the user once its delay has passed. With no stored name it
 * opens GetStartedActivity, whose button opens LoginActivity. The stored name "demo login" opens
 * SurePeActivity, and any other name opens MainActivity. The fresh start also copies the Firebase
 * messaging token into `AppUtils.DEVICE_TOKEN_KEY`.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import AppConfig.PrefsHelper;
import app.callbacks.AppUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.Main.SurePeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Launches the splash, lets its delay pass, and returns the screen that it opened. */
    private static Intent routeFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the clock by exactly the splash's own delay, so the route follows without real
        // waiting.
        ShadowLooper.idleMainLooper(SplashActivity.DELAY_MS, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        // The splash finishes itself, so Back cannot return to it, and the next started intent
        // gives the route.
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    private static void assertOpens(Class<? extends Activity> expected, Intent started) {
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aFreshInstallStartsOnGetStartedWhoseButtonOpensLogin() {
        Intent started = routeFromSplash();
        assertOpens(GetStartedActivity.class, started);
        // The app's start kept the messaging token.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), AppUtils.DEVICE_TOKEN_KEY);

        GetStartedActivity getStarted = Robolectric.buildActivity(GetStartedActivity.class, started).setup().get();
        getStarted.findViewById(R.id.btn_get_started).performClick();

        assertOpens(LoginActivity.class, Shadows.shadowOf(getStarted).getNextStartedActivity());
    }

    @Test
    public void aStoredNameStartsOnSurePeForTheDemoLoginAndOnMainOtherwise() {
        // Created before the static writes below, since no screen has been opened in this test
        // yet.
        new PrefsHelper(RuntimeEnvironment.getApplication());
        PrefsHelper.putString("name", "demo login");
        // Only this exact name routes to SurePeActivity; the "Asha" case below shows another name
        // routes to MainActivity.
        assertOpens(SurePeActivity.class, routeFromSplash());

        PrefsHelper.putString("name", "Asha");
        assertOpens(MainActivity.class, routeFromSplash());
    }
}
