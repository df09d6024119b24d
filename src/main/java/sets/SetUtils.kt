/*
 * A stateless object whose one helper Java code calls as a static method.
 */
package sets

import collections.ExtendedWebView

object SetUtils {
    /** The set once built: the same set. */
    @JvmStatic
    fun build(set: ExtendedWebView): ExtendedWebView = set
}
