/*
 * Test helpers that sign a user in against the local server and then drive Robolectric screens.
 * Both open() overloads run signIn first, which starts Server, logs in and runs two AppUtils
 * fetches one after the other, and only then set up the screen. The other helpers poll through
 * Server.waitFor, which idles the main looper for up to 10 s, for alerts, toasts, dialogs, resumed
 * screens, started intents or text. They read Robolectric's shadow records, so they see only what
 * this test process showed.
 */
package testsupport;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.callbacks.AppUtils;

/** A logged-in user's screen, opened after the settings requests that the home screen runs first. */
public final class Screens {
    private Screens() {
    }

    /** Starts the local server, logs email in, runs 1002 and 1025 as SurePe does, then launches screen. */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen, String email) throws Exception {
        // Sign-in comes first so the server URL and login are already stored when setup() takes
        // the screen through create, start and resume.
        signIn(email);
        return Robolectric.buildActivity(screen).setup();
    }

    /** The same for a screen built with its own intent; returns the screen. */
    public static <T extends Activity> T open(ActivityController<T> screen, String email) throws Exception {
        signIn(email);
        // setup() runs on the caller's controller, so the intent the caller built is the one the
        // screen receives.
        return screen.setup().get();
    }

    private static void signIn(String email) throws Exception {
        // This bare Activity serves only as the Context for starting the server, logging in and
        // fetching; it is not the screen under test.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Server.start(host);
        Server.login(host, email);
        // A one-element array lets the lambdas count callbacks, since they can capture only
        // effectively final locals; each fetch's callback adds one.
        int[] done = {0};
        AppUtils.fetchCoinHistory(host, () -> done[0]++);
        Server.waitFor(() -> done[0] == 1, 10000);
        // The second fetch starts only after the first has called back, or 10 s have passed, so
        // the two never overlap.
        AppUtils.fetchSettings(host, () -> done[0]++);
        Server.waitFor(() -> done[0] == 2, 10000);
    }

    /** The user's coins on the server. */
    public static int balance(Activity activity) {
        // Server.call blocks until request 1003 answers; the coin count is read from data.coins of
        // the reply's JSON.
        return Server.call(activity, 1003, Map.of()).body().getAsJsonObject("data").get("coins").getAsInt();
    }

    /** Waits for a showing alert whose message starts with text. */
    public static AlertDialog alert(String text) {
        AlertDialog[] found = new AlertDialog[1];
        // The assignment inside the condition keeps the dialog that satisfied the wait, so no
        // second search is needed after it.
        Server.waitFor(() -> (found[0] = showing(text)) != null, 10000);
        if (found[0] == null) {
            throw new AssertionError("No alert \"" + text + "\"");
        }
        return found[0];
    }

    /** Clicks OK on the alert that starts with text. */
    public static void ok(String text) {
        alert(text).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits for the toast text; false if it did not show. */
    public static boolean toast(String text) {
        // Only the latest toast is compared, so a matching toast that a later one replaced does
        // not count.
        return Server.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** The newest resumed screen of the type, such as the one that recreate() made. */
    public static <T extends Activity> T resumed(Class<T> type) {
        T last = null;
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            // The last matching entry in the monitor's iteration order wins; null when no resumed
            // activity has that type.
            last = type.isInstance(activity) ? type.cast(activity) : last;
        }
        return last;
    }

    /**
     * Scans dialogs in the order Robolectric recorded them and returns the first showing one whose
     * message starts with text; an empty text matches any message, and a match that is not an
     * androidx AlertDialog fails the cast.
     */
    public static AlertDialog showing(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && message != null && message.getText().toString().startsWith(text)) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** Leaves the screen for another app and comes back to it. */
    public static void leaveAndReturn(ActivityController<? extends Activity> screen) {
        // Runs the lifecycle callbacks in the order a real switch away and back produces, without
        // recreating the activity.
        screen.pause().stop().restart().start().resume();
    }

    /** The latest shown dialog whose view of that id shows, once there is one. */
    public static Dialog dialogWith(int id) {
        Server.waitFor(() -> find(id) != null, 10000);
        // Searched again after the wait, giving null if none appeared within 10 s.
        return find(id);
    }

    private static Dialog find(int id) {
        // Walks from the newest shown dialog back, and isShown() requires the view and all its
        // ancestors to be visible, so a hidden view in an old dialog is skipped.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null && dialog.findViewById(id).isShown()) {
                return dialog;
            }
        }
        return null;
    }

    /** The link of the next screen that the activity started, once it has started one. */
    public static String nextLink(Activity activity) {
        // peek leaves the intent queued, so the wait can check repeatedly; get then removes it, so
        // the next call sees the following start.
        Server.waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 10000);
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        // A started intent without data gives the string "null", not null.
        return intent == null ? null : String.valueOf(intent.getData());
    }

    /** Waits until the text view shows the text; returns what it shows. */
    public static String waitForText(View view, String text) {
        Server.waitFor(() -> text.equals(((TextView) view).getText().toString()), 10000);
        // Returns what the view really shows even after a timeout, so a failing assertion can
        // report it.
        return ((TextView) view).getText().toString();
    }
}
