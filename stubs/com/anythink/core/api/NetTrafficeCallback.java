// Stand-in for TopOn's NetTrafficeCallback (the TopOn SDK is not served here).
package com.anythink.core.api;

public interface NetTrafficeCallback {
    void onResultCallback(boolean isEU);

    void onErrorCallback(String errorMsg);
}
