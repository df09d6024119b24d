/*
 * Data classes that Gson turns into request bodies. @SerializedName fixes each JSON key, so a
 * Kotlin property can be renamed without changing the wire format.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

/**
 * A body sent to the collector, as JSON.
 */
interface EventPayload

/**
 * NetworkRepository.send encrypts this request's JSON before posting it, so none of these fields
 * travel in the clear.
 */
data class EventRequest(
    @SerializedName("uuid") val uuidStr: String,
    @SerializedName("events") val events: List<HoneycombSignal>,
    @SerializedName("device") val deviceLog: DeviceLog,
    @SerializedName("timing") val timing: TimeZoneInfo,
    @SerializedName("app") val appInfo: AppInfo,
) : EventPayload

/**
 * sendRaw posts this as plain JSON; payload is written as one JSON string value, not as nested
 * JSON.
 */
data class RawEventRequest(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("payload") val payload: String,
) : EventPayload

/**
 * A group of signals: a job's report (its id and the signals as JSON) or a session's events with
 * the app key and user they belong to.
 */
data class EventBatch(
    @SerializedName("job_id") val jobId: String = "",
    @SerializedName("signals") val signalsJson: String = "",
    @SerializedName("app_key") val appKey: String? = null,
    @SerializedName("user") val userInfo: String? = null,
    @SerializedName("events") val events: List<HoneycombSignal> = emptyList(),
    @SerializedName("sid") val sessionId: String = "",
) : EventPayload
