/*
 * A Runnable that shows a worker's foreground notification through NotificationManager and then
 * completes the given future, which carries any failure instead of throwing it.
 */
package jobs

import android.app.NotificationManager
import android.content.Context
import androidx.work.ForegroundInfo
import futures.ResultFuture
import runners.DefaultForegroundNotifier
import java.util.UUID

/**
 * Moves a worker to the foreground: posts its ForegroundInfo's notification, unless the request
 * was cancelled, then completes the request's future.
 */
class SwitchTask(
    @JvmField val notifier: DefaultForegroundNotifier,
    @JvmField val future: ResultFuture,
    @JvmField val workerId: UUID,
    @JvmField val info: ForegroundInfo,
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        try {
            // A cancelled request gets no notification, but set still runs and has no effect on
            // the already cancelled future.
            if (!future.isCancelled) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.notify(info.notificationId, info.notification)
            }
            future.set(null)
        } catch (t: Throwable) {
            // Any throwable, including a failed service cast, completes the future exceptionally.
            future.setException(t)
        }
    }
}
