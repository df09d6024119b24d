package selection

import cache.Channel
import com.onesignal.OneSignalComponent

/** Sends outcome events through a service, keeping unsent ones in the cache. */
open class Selector(@JvmField val logger: OneSignalComponent, @JvmField val cache: Channel, @JvmField val service: SelectorService)
