package app.compat

import android.window.OnBackInvokedCallback

import com.google.android.material.motion.MaterialBackHandler

/**
 * Forwards onBackInvoked to a Function0, a Runnable or a [MaterialBackHandler], selected by [kind].
 */
class OnBackInvokedAdapter(
    val payload: Any?,
    val kind: Int
) : OnBackInvokedCallback {
    /**
     * Kind 0 needs a Function0, 1 a Runnable, and any other value a MaterialBackHandler. A
     * mismatched payload throws ClassCastException.
     */
    override fun onBackInvoked() {
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            val fn = payload as Function0<Unit>
            fn.invoke()
        } else if (kind == 1) {
            val r = payload as Runnable
            r.run()
        } else {
            val h = payload as MaterialBackHandler
            h.handleBackInvoked()
        }
    }
}
