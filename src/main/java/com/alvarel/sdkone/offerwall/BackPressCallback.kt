/*
 * Handles the system back action on the offer wall screen. Because it is built enabled (true), it
 * receives back presses ahead of the activity's default handling.
 */
package com.alvarel.sdkone.offerwall

import androidx.activity.OnBackPressedCallback

import com.alvarel.sdkone.offerwall.ui.OfferWallActivity
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity.Companion.closeActivity
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity.Companion.getWebView

/**
 * Back goes back in the page's history first, and closes the wall when there is none.
 */
class BackPressCallback(private val activity: OfferWallActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val webView = activity.getWebView()
        // canGoBack checks the WebView's own history, so back on the first loaded page closes the
        // wall.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            activity.closeActivity()
        }
    }
}
