/*
 * Observer of OfferWallSdk's event LiveData; the null that follows each event falls through the
 * check and is ignored.
 */
package com.alvarel.sdkone.offerwall

import com.alvarel.sdkone.offerwall.models.OfferWallEvents
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity

/**
 * A Closed event sent from anywhere closes the wall if it is still open.
 */
class EventObserver(private val activity: OfferWallActivity) : (OfferWallEvents?) -> Unit {
    override fun invoke(event: OfferWallEvents?) {
        // isFinishing prevents a second finish when the activity is already closing.
        if (event is OfferWallEvents.Closed && !activity.isFinishing) {
            activity.finish()
        }
    }
}
