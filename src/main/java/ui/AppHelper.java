/*
 * setupToolbar writes the title and back-button state into the given header binding; setupHeader
 * makes the same call.
 */
package ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import views.HeaderBinding;

/**
 * Sets up a screen's header: its title, and a back button that is shown only when asked for and
 * goes back as the system back key does.
 */
public final class AppHelper {

    private AppHelper() {
    }

    /**
     * titleRes is a string resource. The fourth argument is -1 at every caller and is not used.
     */
    public static void setupToolbar(Activity activity, HeaderBinding header, int titleRes, int unused, boolean showBack) {
        ((TextView) header.headerTitle).setText(titleRes);
        // GONE rather than INVISIBLE, so a hidden back button takes no room in the header.
        header.backImage.setVisibility(showBack ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is hidden, and it calls onBackPressed on the
        // activity passed in.
        header.backImage.setOnClickListener(v -> activity.onBackPressed());
    }

    public static void setupHeader(Activity activity, HeaderBinding header, int titleRes, int unused, boolean showBack) {
        setupToolbar(activity, header, titleRes, unused, showBack);
    }
}
