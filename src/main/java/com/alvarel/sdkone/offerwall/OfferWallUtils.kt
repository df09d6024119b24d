package com.alvarel.sdkone.offerwall

import android.util.Log

/**
 * Debug logging with tags of the form OfferWall/<simple class name>.
 */
object OfferWallUtils {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun getTag(any: Any): String = "OfferWall/" + any.javaClass.simpleName
}
