/*
 * Every call opens the database through the helper; insert and pending map the same seven columns
 * by hand, the status as its ordinal through StatusConverter. insert leaves id out, so the
 * database assigns it and the new row ID is returned, and delete and incrementRetry find rows only
 * by id.
 */
package com.alvarel.caterpillar.analytics

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper

/**
 * Reads and writes BatchedEventRecord rows of the batch_event table.
 */
class EventDao(private val helper: SQLiteOpenHelper) {
    fun insert(record: BatchedEventRecord): Long {
        val values = ContentValues().apply {
            put("app_key", record.appKey)
            put("payload", record.payload)
            put("status", BatchedEventRecord.StatusConverter.toOrdinal(record.status))
            put("created_at", record.createdAt)
            put("updated_at", record.updatedAt)
            put("retry_count", record.retryCount)
        }
        // insertOrThrow throws SQLException, a RuntimeException, instead of returning -1, which
        // saveEvent in EventRepository turns into a Failure.
        return helper.writableDatabase.insertOrThrow("batch_event", null, values)
    }

    /**
     * Every stored record, oldest first.
     */
    fun pending(): List<BatchedEventRecord> {
        val records = mutableListOf<BatchedEventRecord>()
        helper.readableDatabase.query(
            "batch_event",
            arrayOf("app_key", "payload", "status", "created_at", "updated_at", "retry_count", "id"),
            null, null, null, null, "id"
        ).use {
            while (it.moveToNext()) {
                // Only app_key is checked for null; the indices follow the column array above, so
                // changing its order changes the mapping.
                records += BatchedEventRecord(
                    if (it.isNull(0)) null else it.getString(0),
                    it.getString(1),
                    BatchedEventRecord.StatusConverter.fromOrdinal(it.getInt(2)),
                    it.getLong(3),
                    it.getLong(4),
                    it.getInt(5),
                    it.getInt(6)
                )
            }
        }
        return records
    }

    fun delete(record: BatchedEventRecord) {
        helper.writableDatabase.delete("batch_event", "id = ?", arrayOf(record.id.toString()))
    }

    /**
     * Counts one more failed upload and marks the record FAILED.
     */
    fun incrementRetry(id: Int) {
        // One UPDATE does the increment in the database, so the row is not read first.
        helper.writableDatabase.execSQL(
            "UPDATE batch_event SET retry_count = retry_count + 1, status = ?, updated_at = ? WHERE id = ?",
            arrayOf<Any>(
                BatchedEventRecord.StatusConverter.toOrdinal(BatchedEventRecord.Status.FAILED),
                System.currentTimeMillis(),
                id
            )
        )
    }
}
