/*
 * Uploads one stored batch record and updates the local store based on the result. A record with
 * no appKey is sent raw with its payload unchanged. Otherwise the payload is parsed from JSON into
 * a list of HoneycombSignal and sent with the session's device log, timing and app info. Success
 * deletes the record, Failure increments its retry count, and any other result leaves it
 * unchanged.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.UUID

internal class EventRecordProcessor(
    private val record: BatchedEventRecord,
    private val dao: EventDao,
    private val sessionInfo: SessionInfo,
    private val repo: NetworkRepository
) : EventProcessor {
    /**
     * Created once per processor, so getUuid returns the same id that was sent with the request.
     */
    private val uuid = UUID.randomUUID().toString()
    override suspend fun process(): SendResult {
        val res = if (record.appKey == null) {
            repo.sendRaw(
                event_uuid = uuid,
                payload = RawEventRequest(uuid, record.payload)
            )
        } else {
            val events: List<HoneycombSignal> = Gson().fromJson(
                record.payload,
                object : TypeToken<List<HoneycombSignal>>() {}.type
            )
            repo.send(
                appKey = record.appKey,
                payload = EventRequest(
                    uuidStr = uuid,
                    events = events,
                    deviceLog = sessionInfo.deviceLog(),
                    timing = sessionInfo.timing(),
                    appInfo = sessionInfo.appInfo()
                ),
                event_uuid = uuid
            )
        }

        if (res is SendResult.Success) {
            dao.delete(record)
        } else if (res is SendResult.Failure) {
            dao.incrementRetry(record.id)
        }
        return res
    }

    fun getUuid(): String {
        return uuid
    }
}
