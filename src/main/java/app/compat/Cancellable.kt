/*
 * A fun interface, so a Kotlin lambda can stand for one.
 */
package app.compat

/**
 * Something registered that can be undone, such as a back callback added to a dispatcher.
 */
fun interface Cancellable {
    fun cancel()
}
