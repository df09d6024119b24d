/*
 * isEnabled reads the OUTCOMES_V2 flag from the store's preferences on every call, giving false
 * when it was never written.
 */
package cache

import com.onesignal.OneSignalComponent
import storage.StoreHelper

/** The cache of outcome events; isEnabled tells whether the newer outcomes service is switched on. */
class Channel(@JvmField val logger: OneSignalComponent, @JvmField val store: StoreHelper, @JvmField val preferences: OneSignalComponent) {
    fun isEnabled(): Boolean = store.preferences.getBoolean(OUTCOMES_V2, false)

    companion object {
        const val OUTCOMES_V2 = "outcomes_v2_service_enabled"
    }
}
