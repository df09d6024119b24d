/*
 * EventStore backed by a Room database wrapper: the companion factory builds the wrapper from a
 * Context, and insertEvent forwards each signal with its app id unchanged.
 */
package com.alvarel.caterpillar.analytics

import android.content.Context
import com.alvarel.caterpillar.analytics.implementation.room.DatabaseWrap

internal class RoomEventStore(
    private val databaseWrap: DatabaseWrap
) : EventStore {
    companion object Factory {
        fun create(context: Context): RoomEventStore {
            return RoomEventStore(DatabaseWrap.create(context))
        }
    }

    override suspend fun insertEvent(appId: String, event: HoneycombSignal) {
        databaseWrap.insertEvent(appId, event)
    }
}
