/*
 * insertEvent only records the app id and hands the event to the batcher; a coroutine started on
 * the batcher's first use collects its flow on the IO dispatcher and stores each event through the
 * wrapped store. saveEvent skips the batcher and writes straight to the database.
 */
package com.alvarel.caterpillar.analytics

import android.content.Context

import com.alvarel.caterpillar.analytics.implementation.room.DatabaseWrap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

interface EventStore {
    suspend fun insertEvent(appId: String, event: HoneycombSignal)
}

/**
 * Stores events until the sync work uploads them: a session's events under the app key, and a
 * job's report under the job's key. A session's events wait in an EventBatcher, which hands them on
 * when 10 are pending or its 3 s interval ends; each is then stored.
 */
class EventRepository internal constructor(
    private val store: EventStore,
    private val database: DatabaseWrap
) : EventStore {
    companion object Factory {
        fun create(context: Context): EventRepository {
            val database = DatabaseWrap.create(context)
            return EventRepository(RoomEventStore(database), database)
        }
    }

    /**
     * Read when each event is stored, not when it was added, so a batched event is stored under
     * the latest app id given.
     */
    @Volatile
    private var appId = ""

    private val batcher by lazy {
        EventBatcher().also { batcher ->
            CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
                batcher.eventFlow.collect { store.insertEvent(appId, it) }
            }
        }
    }

    override suspend fun insertEvent(appId: String, event: HoneycombSignal) {
        this.appId = appId
        batcher.addEvent(event)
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
