package com.alvarel.sdkone.offerwall.models

import java.io.Serializable

/**
 * What the offer wall screen is launched with. The orientation is set by the screen when it opens.
 */
data class OfferWallConfigData(
    val appKey: String,
    val uniqueId: String,
    val isFullscreen: Boolean,
    val baseUrl: String,
    var orientation: Orientation = Orientation.PORTRAIT
) : Serializable
