/*
 * Removes one back-pressed callback from a dispatcher and detaches this cancellable from it,
 * ending any back gesture the callback was handling.
 */
package app.compat

import androidx.activity.BackDispatcher

class OnBackPressedCancellable(val dispatcher: BackDispatcher, val onBackPressedCallback: OnBackPressedCallback) : Cancellable {

    /**
     * If dispatcher.inProgressCallback holds this callback, handleOnBackCancelled runs on it before it is
     * cleared.
     */
    override fun cancel() {
        // The callback is removed before its cancel hook runs, so the dispatcher no longer picks
        // it for new back events.
        dispatcher.onBackPressedCallbacks.remove(onBackPressedCallback)
        if (dispatcher.inProgressCallback == onBackPressedCallback) {
            onBackPressedCallback.handleOnBackCancelled()
            dispatcher.inProgressCallback = null
        }
        onBackPressedCallback.removeCancellable(this)
        // The enabled-changed callback fires once and is then cleared, so a second cancel() does
        // not invoke it again.
        onBackPressedCallback.enabledChangedCallback?.invoke()
        onBackPressedCallback.enabledChangedCallback = null
    }

}
