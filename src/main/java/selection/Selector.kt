package selection

import cache.Channel
import com.onesignal.p1NT

/** Sends outcome events through a service, keeping unsent ones in the cache. */
open class Selector(@JvmField val logger: p1NT, @JvmField val cache: Channel, @JvmField val service: SelectorService)
