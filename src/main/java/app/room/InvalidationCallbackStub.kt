/*
 * Receives cross-process table invalidation calls over Binder and passes them to an
 * InvalidationTracker. onTransact checks the interface token, reads the table names from the
 * Parcel, and calls onInvalidation, which moves the work onto the tracker's executor.
 */
package app.room

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import app.compat.TaskRunnables

class InvalidationCallbackStub(
    @JvmField val tracker: InvalidationTracker,
) : Binder(), IMultiInstanceInvalidationCallback {

    init {
        // Registering the descriptor lets queryLocalInterface in the same process return this
        // object without a proxy.
        attachInterface(this, DESCRIPTOR)
    }

    override fun asBinder(): IBinder {
        return this
    }

    override fun onInvalidation(tables: Array<String>) {
        // Work runs on the tracker's executor rather than the binder thread that delivered the
        // call.
        tracker.executor.execute(TaskRunnables(7, tracker, tables))
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Every call transaction carries the interface token, including unknown ones.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR)
        }
        when (code) {
            IBinder.INTERFACE_TRANSACTION -> {
                reply!!.writeString(DESCRIPTOR)
                return true
            }

            TRANSACTION_ON_INVALIDATION -> {
                // A null array from the sender makes createStringArray return null, and the !!
                // then throws.
                val array = data.createStringArray()!!
                onInvalidation(array)
                return true
            }

            else -> {
                return super.onTransact(code, data, reply, flags)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
        const val DESCRIPTOR: String = "androidx.room.IMultiInstanceInvalidationCallback"
        const val TRANSACTION_ON_INVALIDATION: Int = IBinder.FIRST_CALL_TRANSACTION + 0
    }
}
