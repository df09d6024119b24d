package views

import android.webkit.WebView

/** Holds a web view until it is destroyed. */
class WebViewHolder(@JvmField val webView: WebView)
