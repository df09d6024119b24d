/*
 * A WebView subclass whose init turns on script and page storage, with small wrappers for pausing,
 * resuming and calling page script.
 */
package com.alvarel.sdkone.offerwall.ui.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

import com.alvarel.sdkone.offerwall.OfferWallUtils

/**
 * The offer wall's page: scripts and page storage on, paused with its screen.
 */
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    fun pauseWebView() {
        // WebView.onPause pauses processing that can safely be paused, such as animations, until
        // resumeWebView runs.
        onPause()
    }

    fun resumeWebView() {
        onResume()
    }

    /**
     * Runs script in the page; name only labels the call in the log.
     */
    fun callJavascript(name: String, script: String) {
        OfferWallUtils.log(OfferWallUtils.getTag(this), "Calling $name")
        // The null callback means the script's return value is discarded.
        evaluateJavascript(script, null)
    }
}
