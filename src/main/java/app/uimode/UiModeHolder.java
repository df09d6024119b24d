/*
 * Holds the UI mode service once it is fetched, visible across threads.
 */
package app.uimode;

import android.app.UiModeManager;

/** The UI mode service, once the SDK has fetched it; null before. */
public final class UiModeHolder {
    public static volatile UiModeManager uiModeManager;

    private UiModeHolder() {
    }
}
