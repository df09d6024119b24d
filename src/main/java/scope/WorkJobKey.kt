/*
 * Gives Java callers Job's companion key as a static field for context lookups.
 */
package scope

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** The key of a coroutine context's job. */
object WorkJobKey {
    @JvmField
    val KEY: CoroutineContext.Key<Job> = Job
}
