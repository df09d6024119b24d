package selection

import cache.Channel
import com.onesignal.OneSignalComponent

/** The selector of the original outcomes service. */
class DefaultSelector(logger: OneSignalComponent, cache: Channel, service: SelectorService) : Selector(logger, cache, service)
