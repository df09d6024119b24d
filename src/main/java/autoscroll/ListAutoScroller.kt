/*
 * The flags and the Scroller are plain state with no logic; shouldAnimate and valueAt only read
 * the Scroller's times and velocity.
 */
package autoscroll

import android.view.View
import android.widget.ListView

/**
 * Scrolls a list while the user holds a touch near its edge: the speed ramps up from start, then
 * down over rampDownDuration once a stop is asked for.
 */
class ListAutoScroller(@JvmField val target: View, @JvmField val listView: ListView) {
    @JvmField
    var animating = false

    @JvmField
    var needsReset = false

    @JvmField
    var needsCancel = false

    @JvmField
    val scroller = Scroller()

    /** Whether the list can still move in the scroll's direction. */
    fun shouldAnimate(): Boolean {
        val direction = scroller.targetVelocityY
        // Zero velocity has no direction, so it gives false; otherwise the sign picks
        // canScrollList(1) for down or -1 for up.
        return direction != 0f && listView.canScrollList(if (direction > 0) 1 else -1)
    }

    /** The scroll's speed over time. */
    class Scroller {
        @JvmField
        var startTime = 0L

        @JvmField
        var stopTime = -1L

        @JvmField
        var deltaTime = 0L

        @JvmField
        var stopValue = 0f

        @JvmField
        var rampUpDuration = 500L

        @JvmField
        var rampDownDuration = 500L

        /** Pixels per millisecond, signed: positive scrolls down. */
        @JvmField
        var targetVelocityY = 0f

        /** The speed factor at time, from 0 to 1: rising after start, falling after stop. */
        fun valueAt(time: Long): Float {
            if (time < startTime) return 0f
            // A negative stopTime means no stop has been asked for.
            if (stopTime < 0 || time < stopTime) {
                // Half speed is reached only at rampUpDuration: with 500 ms, 250 ms gives 0.25,
                // 500 ms gives 0.5, and full speed comes at 1000 ms.
                return (0.5f * (time - startTime) / rampUpDuration).coerceIn(0f, 1f)
            }
            // Falls linearly from stopValue to 0: stopValue 0.5, 250 ms into a 500 ms ramp-down,
            // gives 0.25.
            return (stopValue * (1f - (time - stopTime).toFloat() / rampDownDuration)).coerceIn(0f, 1f)
        }
    }
}
