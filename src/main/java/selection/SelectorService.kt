package selection

import com.onesignal.p1NT

/** The outcomes endpoint of the API client: version 0 is the original one, 1 the newer one. */
class SelectorService(@JvmField val client: p1NT, @JvmField val version: Int)
