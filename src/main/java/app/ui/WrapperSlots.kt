/*
 * Exposes an action mode wrapper's fields untyped, plus a hook that starts the next pending task.
 */
package app.ui

/** The untyped slots of an ActionModeWrapper, as the helpers of its kinds read them. */
interface WrapperSlots {
    val mCallback: Any?
    var mContext: Any?
    var mWrappedToSupportMenu: Any?
    var mAsSupportMenu: Any?

    fun runNextTask()
}
