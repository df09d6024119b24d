/*
 * Exposes three @JavascriptInterface methods to page script. getConfig returns the launch config
 * as JSON, while close and openUrl forward to the InternalListener that the screen attaches.
 */
package com.alvarel.sdkone.offerwall

import android.webkit.JavascriptInterface

import com.alvarel.sdkone.offerwall.models.OfferWallConfigData
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity

import com.google.gson.Gson

/**
 * The object the page reaches as "Android". Page calls arrive on a WebView thread and are handed
 * to the screen's listener on the main thread.
 */
class JsBridge(private val activity: OfferWallActivity, private val configData: OfferWallConfigData) {
    /**
     * Null until a listener is attached; close or openUrl arriving before then do nothing.
     */
    private var listener: InternalListener? = null

    fun attachOfferWallInternalListener(listener: InternalListener) {
        this.listener = listener
    }

    @JavascriptInterface
    fun getConfig(): String = Gson().toJson(configData)

    @JavascriptInterface
    fun close() {
        activity.runOnUiThread { listener?.onClose() }
    }

    @JavascriptInterface
    fun openUrl(url: String) {
        activity.runOnUiThread { listener?.onOpenUrl(url) }
    }
}
