package unnamed

/** The screen that a task acts on. */
class HostReference(@JvmField val host: Any)
