package selection

import com.onesignal.OneSignalComponent

/** The outcomes endpoint of the API client: version 0 is the original one, 1 the newer one. */
class SelectorService(@JvmField val client: OneSignalComponent, @JvmField val version: Int)
