/*
 * Implements a one-shot completion behind a single lock: the first complete or fail records the
 * outcome, and later calls change nothing. Handlers added before that are queued, and handlers
 * added after it run at once on the caller's thread. finish copies and clears the queue under the
 * lock, then runs the handlers outside it, so a handler can call result() or failure() without
 * waiting on the lock.
 */
package app.job

import app.futurebridge.CompletionForwarder

/** Work that ends once, with a result or a failure, and then runs the handlers added to it. */
open class JobBase : PendingValue {
    private val lock = Any()
    private val handlers = ArrayList<CompletionForwarder>()
    private var done = false
    private var value: Any? = null
    private var error: Throwable? = null

    override fun result(): Any? = synchronized(lock) { value }

    override fun failure(): Throwable? = synchronized(lock) { error }

    fun complete(result: Any?) = finish(result, null)

    fun fail(failure: Throwable) = finish(null, failure)

    /** Runs the handler once the job is done; at once when it already is. */
    fun addCompletionHandler(handler: CompletionForwarder) {
        synchronized(lock) {
            if (!done) {
                handlers.add(handler)
                return
            }
        }
        handler.run()
    }

    private fun finish(result: Any?, failure: Throwable?) {
        val toRun = synchronized(lock) {
            // A second complete or fail returns here, so the first outcome stays and no handler
            // runs twice.
            if (done) return
            done = true
            value = result
            error = failure
            ArrayList(handlers).also { handlers.clear() }
        }
        toRun.forEach { it.run() }
    }
}
