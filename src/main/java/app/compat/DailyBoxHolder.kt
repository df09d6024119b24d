package app.compat

/** Holds a task to run once; pending is cleared after it has run. */
class DailyBoxHolder(@JvmField var pending: Runnable?)
