/*
 * A function object that forwards each config-ready value, such as one from OfferWallViewModel's
 * state, to the activity's setConfigReady.
 */
package com.alvarel.sdkone.offerwall

import com.alvarel.sdkone.offerwall.ui.OfferWallActivity
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity.Companion.setConfigReady

class ConfigObserver(
    private val activity: OfferWallActivity,
    viewModel: OfferWallViewModel
) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        activity.setConfigReady(ready)
    }
}
