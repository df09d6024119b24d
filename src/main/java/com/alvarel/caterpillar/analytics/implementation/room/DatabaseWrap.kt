/*
 * Owns the SQLite file for queued events and hands an EventDao over it to the rest of the SDK.
 * create lazily builds a single instance for the process. insertEvent wraps one signal in a
 * one-element JSON list, matching the stored payload format.
 */
package com.alvarel.caterpillar.analytics.implementation.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.alvarel.caterpillar.analytics.BatchedEventRecord
import com.alvarel.caterpillar.analytics.EventDao
import com.alvarel.caterpillar.analytics.HoneycombSignal

import com.google.gson.Gson

/**
 * The SDK's event store: the batch_event table of BatchedEventRecord in its own database, one per
 * process. A stored payload is a JSON list of signals.
 */
class DatabaseWrap private constructor(context: Context) {
    /**
     * The application context is used, so the process-wide instance never holds an activity. With
     * version 1, onCreate runs only when the database file does not exist yet.
     */
    private val helper = object : SQLiteOpenHelper(context.applicationContext, "caterpillar_events.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE batch_event (app_key TEXT, payload TEXT NOT NULL, status INTEGER NOT NULL, " +
                    "created_at INTEGER NOT NULL, updated_at INTEGER NOT NULL, retry_count INTEGER NOT NULL, " +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    val dao = EventDao(helper)

    suspend fun insertEvent(appId: String, event: HoneycombSignal) {
        dao.insert(BatchedEventRecord(appId, Gson().toJson(listOf(event))))
    }

    companion object {
        @Volatile
        private var instance: DatabaseWrap? = null

        fun create(context: Context): DatabaseWrap =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two instances.
                instance ?: DatabaseWrap(context).also { instance = it }
            }
    }
}
