/*
 * Drives the app from its first screen under Robolectric with native graphics on a fixed 360x640dp
 * xhdpi screen, and saves each screen it reaches as a numbered PNG. start() builds the splash
 * screen. From there next() turns the intent the app last started into a set-up activity, so the
 * flow follows the app's own routing. snap() waits briefly, draws a window's decor view into a
 * bitmap and writes it to a file. Every snap shares the shots counter, so the files sort in
 * capture order, and tearDown stops the local server after the run.
 */
package com.sysara.getcoinseasily;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.sysara.getcoinseasily.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import localserver.AppServer;
import testsupport.Server;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the local server, launches
 * SplashActivity, lets the app route (Get Started, its button, Login, a login through the login
 * screen's views, the mobile-number dialog, the screen after it) and writes a PNG of each screen
 * under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * The Robolectric application; its shadow records the intents that activities start, which
     * next() reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A relative path, so the folder is resolved against the working directory of the run.
     */
    private final File dir = new File("target/start");
    /**
     * Pre-incremented in snap, so the first capture is numbered 1.
     */
    private int shots;

    @After
    public void tearDown() {
        // Stops the server started in start(), even when the run fails partway.
        AppServer.stop();
    }

    @Test
    public void start() throws Exception {
        // Starts the local server before any screen is built and prints what Server.start returns.
        System.out.println("Local app server: " + Server.start(app));
        Activity screen = snap(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // Allows the splash delay plus half a second for the activity that the splash starts, then
        // builds and captures it.
        screen = snap(next(SplashActivity.DELAY_MS + 500));
        // The click only queues the next activity; next() picks it up.
        screen.findViewById(R.id.btn_get_started).performClick();
        // Only 100 ms are allowed here, so the button's screen must be started almost at once.
        screen = next(100);
        ((EditText) screen.findViewById(R.id.et_email)).setText("start@example.com");
        ((EditText) screen.findViewById(R.id.et_password)).setText("secret");
        // The login screen is captured with its fields filled in and then submitted.
        snap(screen).findViewById(R.id.btn_login).performClick();
        // Polls up to ten seconds for a dialog that has the etPaytm field, not just for any
        // dialog.
        Server.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etPaytm) != null, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A wait that can only time out, giving the dialog 300 ms before it is drawn.
        Server.waitFor(() -> false, 300);
        // A dialog has its own window, so its decor view is drawn and named by hand.
        snap(dialog.getWindow().getDecorView(), "MobileNumberDialog");
        ((EditText) dialog.findViewById(R.id.etPaytm)).setText("9876543210");
        dialog.findViewById(R.id.btnSubmit).performClick();
        // Allows up to ten seconds for the screen that the submit leads to.
        snap(next(10000));
        System.out.println("Screens written to " + dir.getAbsolutePath());
    }

    /** The activity that the app started last, launched with its intent, once one is started. */
    private Activity next(long millis) {
        // Peeks while polling so nothing is consumed early, then pops the intent so the same one
        // is never built twice.
        Server.waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null, millis);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        // A timeout with nothing started fails here with a clear message rather than a null
        // pointer later.
        if (started == null) {
            throw new AssertionError("No screen was started");
        }
        try {
            // Loads the class named by the intent's component; asSubclass throws
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            // Building with the started intent keeps its extras for the new screen.
            return Robolectric.buildActivity(type, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits 300 ms, captures the window under the activity's simple class name and returns the
     * activity so calls can chain.
     */
    private Activity snap(Activity activity) throws Exception {
        Server.waitFor(() -> false, 300);
        snap(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        return activity;
    }

    private void snap(View view, String name) throws Exception {
        // The bitmap takes the view's laid-out size; a view with zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Called on every shot, so the first one creates the folder and later calls change
        // nothing.
        dir.mkdirs();
        // For example, with shots at 0 the splash capture becomes 1-SplashActivity.png.
        File file = new File(dir, ++shots + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + shots + ": " + name + " -> " + file.getPath());
    }
}
