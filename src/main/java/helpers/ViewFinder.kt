/*
 * Static helpers for Java callers: a view lookup that delegates to app.views.ViewFinder, and a
 * launch that starts a ConsumeMessages block in a scope.
 */
package helpers

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import messaging.ConsumeMessages
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object ViewFinder {
    /** The descendant of root with the id, or null. */
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = app.views.ViewFinder.findById(id, root)

    /** Starts block in scope; a null context or start takes the default one. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: ConsumeMessages, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block.invoke(this) }
}
