package cleanup

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A weak reference to a resource in use, filed under key, queued once the resource is collected. */
class TrackedReference(referent: Any, queue: ReferenceQueue<Any>, @JvmField val key: Any) :
    WeakReference<Any>(referent, queue)
