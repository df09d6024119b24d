/*
 * param is untyped and may be null; the implementer casts it.
 */
package app.completion

/** Told when the user has picked files; param holds the picked content URIs. */
interface CompletionCallback {
    fun onFilesPicked(param: Any?)
}
