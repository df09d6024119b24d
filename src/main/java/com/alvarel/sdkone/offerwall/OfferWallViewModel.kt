/*
 * A plain class holding the screen's launch config. parseIntent fills it from the launching
 * intent's extras and then sets the state LiveData to true.
 */
package com.alvarel.sdkone.offerwall

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alvarel.sdkone.offerwall.models.OfferWallConfigData

/**
 * The offer wall screen's state: the config it was launched with (parseIntent must run first),
 * whether that config is ready, and the page's URL on the wall's server.
 */
class OfferWallViewModel {
    private lateinit var configData: OfferWallConfigData
    private var launchTimestamp = 0L
    private val configState = MutableLiveData<Boolean>()

    fun parseIntent(intent: Intent) {
        // A missing extra, or one of another type, makes the cast throw here and leaves configData
        // unset; any later getter then throws as well.
        configData = intent.getSerializableExtra("offer_wall_config_data") as OfferWallConfigData
        // Without a timestamp extra the parse time is used, so the measured load time starts here
        // instead of at the click.
        launchTimestamp = intent.getLongExtra("offer_wall_launch_clicked_timestamp", System.currentTimeMillis())
        // Setting a LiveData value needs the main thread, so parseIntent must be called there.
        configState.value = true
    }

    fun getConfigData(): OfferWallConfigData = configData

    fun getConfigState(): LiveData<Boolean> = configState

    fun getLaunchTimestamp(): Long = launchTimestamp

    /**
     * The server's address with the publisher's app key, the user's id and, once known, the
     * device's advertising id.
     */
    fun getOfferWallUrl(): String = Uri.parse(configData.baseUrl).buildUpon()
        .appendQueryParameter("app_id", configData.appKey)
        .appendQueryParameter("uid", configData.uniqueId)
        .apply { OfferWallSdk.advertisingId?.let { appendQueryParameter("gaid", it) } }
        .build()
        .toString()
}
