/*
 * Holds a single shared empty set as a static field for Java callers.
 */
package empties

object EmptySetHolder {
    @JvmField
    val VALUE: Set<*> = emptySet<Any>()
}
