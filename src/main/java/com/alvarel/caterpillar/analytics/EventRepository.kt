package com.alvarel.caterpillar.analytics

import android.content.Context

import com.alvarel.caterpillar.analytics.implementation.room.DatabaseWrap

interface EventStore {
    suspend fun insertEvent(appId: String, event: HoneycombSignal)
}

/**
 * Stores events until the sync work uploads them: a session's events under the app key, and a
 * job's report under the job's key.
 */
class EventRepository internal constructor(
    private val store: EventStore,
    private val database: DatabaseWrap
) : EventStore by store {
    companion object Factory {
        fun create(context: Context): EventRepository {
            val database = DatabaseWrap.create(context)
            return EventRepository(RoomEventStore(database), database)
        }
    }

    /**
     * The batch's signals (a JSON list) are stored under key.
     */
    suspend fun saveEvent(key: String, payload: EventBatch): ReportResult =
        try {
            database.dao.insert(BatchedEventRecord(key, payload.signalsJson))
            ReportResult.Success
        } catch (e: RuntimeException) {
            ReportResult.Failure(e.message)
        }
}
