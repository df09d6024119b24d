package com.facebook.appevents.codeless;

/**
 * Stand-in for the Facebook SDK's ViewIndexingTrigger (facebook-core): only the shake listener
 * type the app's callback implements.
 */
public class ViewIndexingTrigger {

    public interface OnShakeListener {
        void onShake();
    }
}
