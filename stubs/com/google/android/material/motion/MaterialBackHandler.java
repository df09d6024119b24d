// Stand-in for Material Components' MaterialBackHandler (Material 1.10+; the Material 1.4.0 that
// links with Debian's aapt lacks it): a view or sheet that handles the back gesture.
package com.google.android.material.motion;

public interface MaterialBackHandler {
    void handleBackInvoked();
}
