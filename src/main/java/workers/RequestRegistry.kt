/*
 * Map of running entries keyed by spec.id, plus a listener list and a lock object. add replaces
 * any entry with the same id, and find returns null for an unknown id.
 */
package workers

import coroutines.DrawableFactory

/** The running work by spec id, and the listeners told when a piece of work has ended. */
class RequestRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val listeners = ArrayList<Listener>()

    private val entries = HashMap<String, RequestEntry>()

    fun interface Listener {
        fun onResult(key: DrawableFactory.Key, needsReschedule: Boolean)
    }

    fun add(entry: RequestEntry) {
        entries[entry.spec.id] = entry
    }

    fun find(id: String): RequestEntry? = entries[id]

    fun remove(id: String) {
        entries.remove(id)
    }

    companion object {
        @JvmField
        val tag = "RequestRegistry"
    }
}
