/*
 * Keeps the publisher config on OfferWallSdk for later launches. launch converts it to
 * OfferWallConfigData and passes the current time. WebErrorListener later uses that time to
 * measure how long the page took to load.
 */
package com.alvarel.sdkone.offerwall

import android.app.Activity

import com.alvarel.sdkone.offerwall.ui.OfferWallActivity

/**
 * The offer wall's entry point for the app: init keeps the publisher's config, and launch opens
 * the offer wall screen with it. The wall reports its events through OfferWallSdk.
 */
object OfferWall {
    @JvmStatic
    fun init(config: OfferWallConfig, listener: Any?) {
        // A later init replaces the earlier config for every launch that follows.
        OfferWallSdk.config = config
    }

    /**
     * Opens nothing until init has been called, since the wall has no publisher config to show.
     */
    @JvmStatic
    fun launch(activity: Activity, listener: Any?) {
        val config = OfferWallSdk.config
        if (config == null) {
            OfferWallUtils.log(OfferWallUtils.getTag(this), "launch before init: no config")
            return
        }
        OfferWallActivity.Launcher.launch(activity, config.toConfigData(), System.currentTimeMillis())
    }
}
