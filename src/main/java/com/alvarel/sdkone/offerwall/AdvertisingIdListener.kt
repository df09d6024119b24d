/*
 * Stores the advertising id on OfferWallSdk so that later offer wall URLs carry it. A failed task
 * leaves any earlier value in place.
 */
package com.alvarel.sdkone.offerwall

import com.google.android.gms.tasks.Task

/**
 * The end of the Play-services task that reads the device's advertising id: a successful result
 * is kept for the offer wall's URL.
 */
object AdvertisingIdListener {
    @JvmStatic
    fun onAdvertisingIdTask(holder: Any?, task: Task<*>) {
        if (task.isSuccessful) {
            OfferWallSdk.advertisingId = task.result?.toString()
        }
    }
}
