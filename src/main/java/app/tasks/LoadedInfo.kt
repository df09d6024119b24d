package app.tasks

/** The advertising id and whether the user limits ad tracking. */
data class LoadedInfo(val id: String?, val isLimitAdTrackingEnabled: Boolean)
