package selection

import cache.Channel
import com.onesignal.OneSignalComponent

/** The selector of the newer outcomes service. */
class EnabledSelector(logger: OneSignalComponent, cache: Channel, service: SelectorService) : Selector(logger, cache, service)
