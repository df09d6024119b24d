package testsupport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import app.callbacks.AppUtils;

/** Drives a screen as a signed-in user: the server, the log-in and the settings of request 1002. */
public final class Screens {
    private Screens() {
    }

    /** Signs a user in and stores the settings as the app's start does, then opens the screen. */
    public static <T extends Activity> T open(ActivityController<T> screen, String email) throws Exception {
        Activity start = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Server.start(start);
        Server.login(start, email);
        boolean[] stored = {false};
        AppUtils.fetchCoinHistory(start, () -> stored[0] = true);
        Server.waitFor(() -> stored[0], 10000);
        return screen.setup().get();
    }

    /** Leaves the screen for another app and comes back to it. */
    public static void leaveAndReturn(ActivityController<? extends Activity> screen) {
        screen.pause().stop().restart().start().resume();
    }

    /** The latest shown dialog that holds the view id, once there is one. */
    public static Dialog dialogWith(int id) {
        Server.waitFor(() -> find(id) != null, 10000);
        return find(id);
    }

    private static Dialog find(int id) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The link of the next screen that the activity started, once it has started one. */
    public static String nextLink(Activity activity) {
        Server.waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 10000);
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : String.valueOf(intent.getData());
    }

    /** The user's balance on the server (request 1003). */
    public static String balance(Activity activity) {
        return Server.call(activity, 1003, new HashMap<>()).body().getAsJsonObject("data").get("coins").getAsString();
    }

    /** Waits until the text view shows the text; returns what it shows. */
    public static String waitForText(View view, String text) {
        Server.waitFor(() -> text.equals(((TextView) view).getText().toString()), 10000);
        return ((TextView) view).getText().toString();
    }
}
