package offerwall

/** The video screen that a task acts on. */
class VideoBridge(@JvmField val activity: Any)
