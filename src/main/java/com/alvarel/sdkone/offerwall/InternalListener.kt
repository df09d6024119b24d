/*
 * Runs on the main thread, because JsBridge posts each call there; both calls act on the offer
 * wall activity.
 */
package com.alvarel.sdkone.offerwall

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.alvarel.sdkone.offerwall.ui.OfferWallActivity
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity.Companion.closeActivity

/**
 * What the page asks of the screen through JsBridge: close the wall, or open an offer's link
 * outside it.
 */
class InternalListener(private val activity: OfferWallActivity) {
    fun onClose() {
        activity.closeActivity()
    }

    fun onOpenUrl(url: String) {
        try {
            // ACTION_VIEW lets the system choose the app. When no app can open the link it is only
            // logged, and the wall stays open.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            OfferWallUtils.log(OfferWallUtils.getTag(this), "No app opens $url")
        }
    }
}
