/*
 * Lazily built singleton. Specs and trackers live in ConcurrentHashMaps, so threads can read and
 * write them without extra locking, and work runs on Dispatchers.Default.
 */
package workmanager

import android.content.Context
import executor.TaskExecutorImpl
import kotlinx.coroutines.Dispatchers
import model.RedeemHistoryFragment
import java.util.concurrent.ConcurrentHashMap

/**
 * The process-wide store of scheduled work: the work specs by id, the constraint trackers by
 * constraint name, and the executor that work runs on.
 */
class WorkManagerCore private constructor() {
    @JvmField
    val workDatabase = WorkDatabase()

    @JvmField
    val trackers: MutableMap<String, () -> Boolean> = ConcurrentHashMap()

    @JvmField
    val workTaskExecutor = TaskExecutorImpl(Dispatchers.Default)

    class WorkDatabase {
        private val specs = ConcurrentHashMap<String, RedeemHistoryFragment>()

        // Returns this same object, so the database also serves as its own spec access object.
        fun workSpecDao(): WorkDatabase = this

        fun getWorkSpec(id: String): RedeemHistoryFragment? = specs[id]

        fun insertWorkSpec(spec: RedeemHistoryFragment) {
            // A spec whose id is already stored replaces the earlier one.
            specs[spec.id] = spec
        }
    }

    companion object {
        @Volatile
        private var instance: WorkManagerCore? = null

        @JvmStatic
        fun getInstance(context: Context): WorkManagerCore =
            instance ?: synchronized(this) { instance ?: WorkManagerCore().also { instance = it } }
    }
}
