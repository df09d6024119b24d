/*
 * Implementers report the outcome only through the Completer; the nullable return value is a tag,
 * not the result.
 */
package app.future

import promise.Completer

/** Starts work whose outcome is reported through the completer; returns a tag for the work. */
interface FutureCallback {
    fun bindFuture(input: Completer): Any?
}
