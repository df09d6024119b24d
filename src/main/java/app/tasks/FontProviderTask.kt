/*
 * Holds the application context, falling back to the given context when that is null.
 */
package app.tasks

import android.content.Context

/** Loads the emoji font in the background for the given context. */
class FontProviderTask(context: Context) {
    @JvmField
    val context: Context = context.applicationContext ?: context
}
