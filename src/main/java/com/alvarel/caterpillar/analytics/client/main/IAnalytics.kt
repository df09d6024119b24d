/*
 * Declares the calls an app makes on the analytics SDK. The interface holds no state; keeping user
 * properties and default parameters is left to its implementation.
 */
package com.alvarel.caterpillar.analytics.client.main

import android.os.Bundle

/**
 * The analytics SDK's calls for an app: events with their parameters, and the user properties and
 * default parameters that every following event carries.
 */
interface IAnalytics {
    fun setUserId(value: String)

    fun logEvent(key: String, bundle: Bundle)

    fun setUserProperty(key: String, value: String)

    fun removeUserProperty(key: String)

    fun defaultParameters(bundle: Bundle)

    fun isInitialized(): Boolean
}
