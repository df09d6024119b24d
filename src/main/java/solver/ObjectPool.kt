/*
 * Works as a stack: acquire returns the most recently released item, or null when empty.
 */
package solver

/** A pool of at most maxSize reusable objects. */
class ObjectPool(maxSize: Int, @JvmField val kind: Int) {
    private val items = arrayOfNulls<Any>(maxSize)
    private var size = 0

    fun acquire(): Any? {
        if (size == 0) return null
        val item = items[--size]
        // Clearing the slot drops the pool's reference to the item handed out.
        items[size] = null
        return item
    }

    fun release(item: Any): Boolean {
        if (size == items.size) return false
        items[size++] = item
        return true
    }
}
