/*
 * Room entity for one queued analytics row in batch_event: an optional app key, a payload string,
 * a status, creation and update times in epoch milliseconds, and a retry count; the short
 * constructor makes a new CREATED row with zero retries and id 0 so Room generates the key.
 */
package com.alvarel.caterpillar.analytics

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters

@Entity(
    tableName = "batch_event",
)
@TypeConverters(BatchedEventRecord.StatusConverter::class)
data class BatchedEventRecord(
    @ColumnInfo(name = "app_key")
    val appKey: String?,
    @ColumnInfo(name = "payload")
    val payload: String,
    @ColumnInfo(name = "status")
    val status: Status,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long,
    @ColumnInfo(name = "retry_count")
    val retryCount: Int,
    @PrimaryKey(autoGenerate = true) val id: Int
) {
    /**
     * Stored by ordinal, so reordering or inserting constants changes how existing rows decode.
     */
    enum class Status {
        CREATED,
        FAILED,
        CLAIMED
    }

    // Stores the status as its ordinal.
    object StatusConverter {
        @TypeConverter
        @JvmStatic
        fun toOrdinal(status: Status): Int = status.ordinal

        @TypeConverter
        @JvmStatic
        fun fromOrdinal(ordinal: Int): Status = Status.values()[ordinal]
    }

    constructor(appKey: String?, payload: String) : this(
        appKey,
        payload,
        Status.CREATED,
        System.currentTimeMillis(),
        System.currentTimeMillis(),
        0,
        0
    )
}
