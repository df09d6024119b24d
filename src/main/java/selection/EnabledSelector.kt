package selection

import cache.Channel
import com.onesignal.p1NT

/** The selector of the newer outcomes service. */
class EnabledSelector(logger: p1NT, cache: Channel, service: SelectorService) : Selector(logger, cache, service)
