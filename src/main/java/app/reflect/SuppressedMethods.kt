/*
 * Finds Throwable.addSuppressed once, when the object initializes, by scanning Throwable's public
 * methods so that callers can invoke it reflectively.
 */
package app.reflect

import java.lang.reflect.Method

/** Reflective handle to Throwable.addSuppressed(Throwable); null when the method is unavailable. */
object SuppressedMethods {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        var add: Method? = null
        var get: Method? = null
        for (m in Throwable::class.java.methods) {
            // The first addSuppressed that takes exactly one Throwable wins; if nothing matches,
            // the field stays null.
            if (add == null
                && m.name == "addSuppressed"
                && m.parameterTypes.size == 1
                && m.parameterTypes[0] == Throwable::class.java
            ) {
                add = m
            }
            if (get == null && m.name == "getSuppressed") {
                get = m
            }
        }
        addSuppressedMethod = add
    }
}
