/*
 * Writes the given events as one EventBatch through the database wrapper's writer, tagged with the
 * wrapper's app key, the user id and the supplied session id.
 */
package com.alvarel.caterpillar.analytics

import com.alvarel.caterpillar.analytics.implementation.room.DatabaseWrapper

class InsertEventsJob(
    private val dao: DatabaseWrapper,
    private val sessionId: String,
    private val events: List<HoneycombSignal>
) {
    suspend fun run() {
        dao.writer().write(
            EventBatch(
                appKey = dao.appKey(),
                userInfo = dao.userId(),
                events = events,
                sessionId = sessionId
            )
        )
    }
}
