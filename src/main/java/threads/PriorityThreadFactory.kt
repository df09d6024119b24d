package threads

/**
 * How the threads of an image-loading pool run their tasks (media/browser/BrowserRunnable type
 * 17): with strictMode, network access on them kills the process; handler says what a task's
 * uncaught failure does.
 */
class PriorityThreadFactory(
    @JvmField val name: String,
    @JvmField val handler: Any?,
    @JvmField val strictMode: Boolean,
)
