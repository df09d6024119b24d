/*
 * Routes the WebView's file-chooser requests to MediaFilePicker.
 */
package com.alvarel.sdkone.offerwall

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.alvarel.sdkone.offerwall.ui.OfferWallActivity
import com.alvarel.sdkone.offerwall.utils.images.MediaFilePicker

/**
 * Lets the page's file inputs pick files through the system picker. It is made while the screen
 * is created, when the picker's result can still be registered.
 */
class WebChromeHandler(activity: OfferWallActivity) : WebChromeClient() {
    private val picker = MediaFilePicker(activity)

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        picker.pick(filePathCallback, fileChooserParams.acceptTypes?.firstOrNull { it.isNotEmpty() } ?: "*/*")
        // Returning true tells the WebView this callback will be answered; the picker answers it
        // even on cancel.
        return true
    }
}
