/*
 * Pairs a WebViewClient, which records the current load's URL, progress and finish flag, with the
 * callback for a timed-out URL. report is the only path to that callback.
 */
package loading

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Watches a page load: when it has not finished in time, the load is stopped and the URL that was
 * loading is reported to onTimeout.
 */
class PageLoadWatcher(@JvmField val client: Client, private val onTimeout: (String?) -> Unit) {

    /** Tracks the page that webView is loading: its URL, its progress and whether it finished. */
    class Client(@JvmField val webView: WebView) : WebViewClient() {
        @JvmField
        var finished = false

        /**
         * Set to 1 when a page starts and to 3 when it finishes; it is 0 before any load.
         */
        @JvmField
        var progressState = 0

        @JvmField
        var pendingUrl: String? = null

        override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
            finished = false
            progressState = 1
            pendingUrl = url
        }

        /**
         * pendingUrl is left unchanged, so it still names the last page that started.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            finished = true
            progressState = 3
        }
    }

    fun report(url: String?) = onTimeout(url)
}
