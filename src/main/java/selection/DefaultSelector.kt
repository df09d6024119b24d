package selection

import cache.Channel
import com.onesignal.p1NT

/** The selector of the original outcomes service. */
class DefaultSelector(logger: p1NT, cache: Channel, service: SelectorService) : Selector(logger, cache, service)
