/*
 * Holds process-wide state without locking. onEvent moves every event onto the main thread before
 * touching the LiveData, because LiveData's value can only be set there.
 */
package com.alvarel.sdkone.offerwall

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alvarel.sdkone.offerwall.models.OfferWallEvents

/**
 * The SDK's state for the process: the config given to OfferWall.init, the device's
 * advertising id once known, and the stream of wall events. An event is handed to the observers
 * that are active and then cleared, so a screen opened later does not receive an old one.
 */
object OfferWallSdk {
    internal var config: OfferWallConfig? = null
    internal var advertisingId: String? = null

    private val events = MutableLiveData<OfferWallEvents?>()

    fun getEventsLiveData(): LiveData<OfferWallEvents?> = events

    fun onEvent(event: OfferWallEvents) {
        // Off the main thread, the event is re-posted and this call returns at once; the posted
        // call then takes the main-thread path.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { onEvent(event) }
            return
        }
        events.value = event
        events.value = null
    }
}
