package app.room

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class InvalidationServiceConnection(@JvmField val tracker: InvalidationTracker) :
    ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // A binder from this process resolves to its own IMultiInstanceInvalidationService. Any
        // other binder is wrapped in ServiceProxy, and the descriptor must match the service's.
        tracker.service =
            if (service == null) null else service.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService")
                .let {
                    if (it != null && it is IMultiInstanceInvalidationService) {
                        it
                    } else {
                        ServiceProxy(service)
                    }
                }
        // Queued only after the service field is set, so the connected task sees the new service.
        tracker.executor.execute(tracker.onConnectedTask)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        tracker.executor.execute(tracker.onDisconnectedTask)
        tracker.service = null
    }
}
