/*
 * Keeps two values in the private "caterpillar_analytics" preferences file and writes them
 * asynchronously with apply.
 */
package com.alvarel.caterpillar.analytics

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own preferences: whether first_open was sent, and the device id used when the
 * advertising id cannot be read.
 */
class SharedPrefHelper(private val prefs: SharedPreferences) : DeviceIdStore {
    companion object {
        fun create(context: Context) =
            SharedPrefHelper(context.getSharedPreferences("caterpillar_analytics", Context.MODE_PRIVATE))
    }

    /**
     * An id that was never set reads as an empty string, not null.
     */
    override var id: String
        get() = prefs.getString("device_id", "") ?: ""
        set(value) = prefs.edit().putString("device_id", value).apply()

    /**
     * Stays true until markFirstOpenSent runs once; nothing in this class clears the flag again.
     */
    fun isFirstOpen(): Boolean = !prefs.getBoolean("first_open_sent", false)

    fun markFirstOpenSent() {
        prefs.edit().putBoolean("first_open_sent", true).apply()
    }
}
