/*
 * Receives WebViewHandler's callbacks and updates OfferWallActivity through its companion
 * extensions. isLoadedOnce guards both paths, so only the first finished load counts.
 */
package com.alvarel.sdkone.offerwall

import com.alvarel.sdkone.offerwall.ui.OfferWallActivity
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity.Companion.closeActivity
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity.Companion.getViewModelOf
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity.Companion.isLoadedOnce
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity.Companion.setAnimationDone
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity.Companion.setLoadedOnce
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity.Companion.tryShowContent

/**
 * The page's first load completes the screen's second flag and shows the content; later loads in
 * the page change nothing. A page that fails before its first load closes the wall.
 */
class WebErrorListener(private val activity: OfferWallActivity) {
    fun onPageFinished() {
        // onPageFinished fires for every navigation inside the page; without this check, the
        // flags, log and show call would repeat each time.
        if (activity.isLoadedOnce) return
        activity.setLoadedOnce()
        // Example: a click at 1000 ms and a first finish at 1850 ms log a load time of 850 ms.
        val elapsed = System.currentTimeMillis() - activity.getViewModelOf().getLaunchTimestamp()
        OfferWallUtils.log(OfferWallUtils.getTag(this), "Offer wall loaded in $elapsed ms")
        activity.setAnimationDone()
        activity.tryShowContent()
    }

    fun onError(description: String?) {
        OfferWallUtils.log(OfferWallUtils.getTag(this), "Offer wall page failed: $description")
        // After the first load, errors are only logged, so a wall that is already showing stays
        // open.
        if (!activity.isLoadedOnce) {
            activity.closeActivity()
        }
    }
}
