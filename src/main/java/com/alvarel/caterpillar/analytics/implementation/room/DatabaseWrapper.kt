/*
 * Binds the shared store to one app key and user, and exposes a Writer that stores a batch's
 * events.
 */
package com.alvarel.caterpillar.analytics.implementation.room

import com.alvarel.caterpillar.analytics.BatchedEventRecord
import com.alvarel.caterpillar.analytics.EventBatch

import com.google.gson.Gson

/**
 * The event store as seen by one app key and user: a written batch is stored as one record of its
 * events under the batch's app key.
 */
class DatabaseWrapper(
    private val database: DatabaseWrap,
    private val appKey: String,
    private val userId: String
) {
    fun appKey(): String = appKey

    fun userId(): String = userId

    fun writer(): Writer = Writer(database)

    class Writer internal constructor(private val database: DatabaseWrap) {
        suspend fun write(batch: EventBatch) {
            // The record's key comes from the batch, not the wrapper, and may be null. Only the
            // events list is stored; the batch's other fields are dropped.
            database.dao.insert(BatchedEventRecord(batch.appKey, Gson().toJson(batch.events)))
        }
    }
}
