/*
 * Receives package-added broadcasts while the screen keeps it registered, and forwards the
 * installed package's name to the page.
 */
package com.alvarel.sdkone.offerwall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.alvarel.sdkone.offerwall.ui.OfferWallActivity
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity.Companion.getWebView

import org.json.JSONObject

/**
 * Tells the page that an app was installed while the wall is open, so an install offer can be
 * checked: the page's onPackageAdded(packageName) is called.
 */
class PackageAddedReceiver(private val activity: OfferWallActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The name is the data URI's scheme-specific part: package:com.example.game gives
        // com.example.game. A broadcast without data is ignored.
        val packageName = intent.data?.schemeSpecificPart ?: return
        // JSONObject.quote turns the name into a quoted, escaped string literal, so it reaches the
        // script as a single argument.
        activity.getWebView().callJavascript("onPackageAdded", "onPackageAdded(${JSONObject.quote(packageName)})")
    }
}
