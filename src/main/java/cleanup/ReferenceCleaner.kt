/*
 * Both methods lock the instance, so tracking and cleaning may run on different threads.
 */
package cleanup

import java.lang.ref.ReferenceQueue

/** The resources in use, by key, weakly held; clean drops the entry of a collected one. */
class ReferenceCleaner {
    @JvmField
    val referenceQueue = ReferenceQueue<Any>()

    private val active = HashMap<Any, TrackedReference>()

    @Synchronized
    fun track(key: Any, resource: Any) {
        active[key] = TrackedReference(resource, referenceQueue, key)
    }

    @Synchronized
    fun clean(reference: TrackedReference) {
        // The identity check keeps a newer entry: if the key was tracked again, a stale reference
        // leaves it in place.
        if (active[reference.key] === reference) active.remove(reference.key)
    }
}
