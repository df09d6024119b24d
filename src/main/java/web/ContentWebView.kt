/*
 * WebView subclass that adds one mutable field, which stays null until a caller stores content in
 * it.
 */
package web

import android.content.Context
import android.webkit.WebView

/** A web view that keeps the content it is to show next. */
open class ContentWebView(context: Context) : WebView(context) {
    @JvmField
    var pendingContent: String? = null
}
