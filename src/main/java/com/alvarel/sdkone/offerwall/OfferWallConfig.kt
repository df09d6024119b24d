/*
 * Builds an immutable config through Builder. build reads the server address from the manifest
 * each time it runs. toConfigData copies the fields into the serializable form that the screen is
 * launched with.
 */
package com.alvarel.sdkone.offerwall

import android.content.Context
import android.content.pm.PackageManager

import com.alvarel.sdkone.offerwall.models.OfferWallConfigData

/**
 * The publisher's settings: its app key, the user's id and whether the wall hides the system bars.
 * The server's address is the app's manifest meta-data "com.alvarel.sdkone.offerwall.URL".
 */
class OfferWallConfig private constructor(
    val appKey: String,
    val uniqueId: String,
    val isFullscreenEnabled: Boolean,
    val baseUrl: String
) {
    internal fun toConfigData() = OfferWallConfigData(appKey, uniqueId, isFullscreenEnabled, baseUrl)

    class Builder(private val context: Context, private val appKey: String) {
        private var uniqueId = ""
        private var fullscreenEnabled = false

        // A null id is stored as an empty string, the same value used when setUniqueId is never
        // called.
        fun setUniqueId(uniqueId: String?) = apply { this.uniqueId = uniqueId ?: "" }

        fun setFullscreenEnabled(enabled: Boolean) = apply { fullscreenEnabled = enabled }

        fun build(): OfferWallConfig {
            val metaData = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            // Without the meta-data entry the address is an empty string, so the wall's URL would
            // carry only its query parameters.
            return OfferWallConfig(appKey, uniqueId, fullscreenEnabled, metaData?.getString(URL_KEY) ?: "")
        }
    }

    companion object {
        const val URL_KEY = "com.alvarel.sdkone.offerwall.URL"
    }
}
