package app.compat

import androidx.activity.BackDispatcher

import kotlin.jvm.internal.Lambda

class DispatcherLambda(val dispatcher: BackDispatcher, val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Kind 0 and every unknown kind call onBackPressed. Only kind 1 calls onBackCancelled.
            0 -> dispatcher.onBackPressed()
            1 -> dispatcher.onBackCancelled()
            else -> dispatcher.onBackPressed()
        }
    }
}
