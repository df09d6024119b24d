// Reaches LiveData's posted-value slot, which androidx.lifecycle keeps package-private, for
// app/tasks/TaskRunner task 7: the step that hands a value posted from another thread to
// setValue on the main thread.
package androidx.lifecycle

val LiveData<*>.mDataLock: Any get() = this.mDataLock

var LiveData<*>.mPendingData: Any?
    get() = this.mPendingData
    set(value) {
        this.mPendingData = value
    }

/** The marker of an empty slot. */
val LiveData<*>.notSet: Any get() = LiveData.NOT_SET

@Suppress("UNCHECKED_CAST")
fun LiveData<Any?>.setValue(value: Any?) = this.setValue(value)
