package app.compat

import androidx.activity.jitO

class OnBackPressedCancellable(val dispatcher: jitO, val onBackPressedCallback: OnBackPressedCallback) : Cancellable {

    /**
     * If dispatcher.ysXfQ holds this callback, handleOnBackCancelled runs on it before ysXfQ is
     * cleared.
     */
    override fun cancel() {
        val backHandlers = dispatcher.NW6kE
        val onBackPressedCallback = onBackPressedCallback
        backHandlers.remove(onBackPressedCallback)
        if (dispatcher.ysXfQ == onBackPressedCallback) {
            onBackPressedCallback.handleOnBackCancelled()
            dispatcher.ysXfQ = null
        }
        onBackPressedCallback.removeCancellable(this)
        // enabledChangedCallback is invoked at most once and then dropped.
        val enabledChangedCallback = onBackPressedCallback.enabledChangedCallback
        enabledChangedCallback?.invoke()
        onBackPressedCallback.enabledChangedCallback = null
    }

}
