/*
 * A WebViewClient that hands page finishes and errors to WebErrorListener and decides for each URL
 * whether the WebView loads it.
 */
package com.alvarel.sdkone.offerwall

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Reports the page's loads and main-frame errors to the screen. Links that are not http(s), such
 * as a store page of an install offer, open in the app that handles them.
 */
class WebViewHandler(
    private val context: Context,
    private val listener: WebErrorListener
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        listener.onPageFinished()
    }

    @Deprecated("Called for main-frame errors on every API level")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        listener.onError(description)
    }

    @Deprecated("Called for every API level")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        // Returning false lets the WebView load http and https links itself.
        if (uri.scheme == "http" || uri.scheme == "https") return false
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            OfferWallUtils.log(OfferWallUtils.getTag(this), "No app opens $url")
        }
        // Returning true for every other scheme stops the WebView from loading it, whether or not
        // an app opened the link.
        return true
    }
}
