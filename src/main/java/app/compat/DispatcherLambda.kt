package app.compat

import androidx.activity.jitO

import kotlin.jvm.internal.Lambda

class DispatcherLambda(val dispatcher: jitO, val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Kind 0 and every unknown kind call S9lpw. Only kind 1 calls ysXfQ.
            0 -> dispatcher.S9lpw()
            1 -> dispatcher.ysXfQ()
            else -> dispatcher.S9lpw()
        }
    }
}
