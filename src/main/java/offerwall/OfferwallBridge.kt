package offerwall

/** The offer wall screen that a task acts on. */
class OfferwallBridge(@JvmField val activity: Any)
