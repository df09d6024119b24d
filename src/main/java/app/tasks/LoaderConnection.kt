package app.tasks

import android.content.Context

/** A connection to the advertising-id provider; binding is what reads go through. */
class LoaderConnection(@JvmField val binding: Context)
