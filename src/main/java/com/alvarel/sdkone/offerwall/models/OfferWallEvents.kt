/*
 * Events sent through OfferWallSdk; Closed is the only one.
 */
package com.alvarel.sdkone.offerwall.models

sealed class OfferWallEvents {
    object Closed : OfferWallEvents()
}
