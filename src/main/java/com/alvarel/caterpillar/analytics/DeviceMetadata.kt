/*
 * The SerializedName keys fix the JSON names Gson uses for a session, so renaming a Kotlin
 * property leaves the wire format as it is. DeviceMetadata answers SessionInfo from its own
 * fields.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

import java.util.UUID

/**
 * Where the device's id is kept between sessions.
 */
interface DeviceIdStore {
    var id: String
}

/**
 * What the collector is told about the session with each upload.
 */
interface SessionInfo {
    fun deviceLog(): DeviceLog

    fun timing(): TimeZoneInfo

    fun appInfo(): AppInfo
}

data class TimeZoneInfo(@SerializedName("tz") val timeZone: String)

/**
 * One session's device, time zone and app; a new session id is drawn for each.
 */
data class DeviceMetadata(
    @SerializedName("app_id") val appId: String,
    @SerializedName("device") val deviceInfo: DeviceLog,
    @SerializedName("timing") val timezone: TimeZoneInfo,
    @SerializedName("app") val app: AppInfo,
    @SerializedName("sid") val sid: String,
) : SessionInfo {
    fun sessionId(): String = sid

    override fun deviceLog() = deviceInfo

    override fun timing() = timezone

    override fun appInfo() = app

    companion object {
        /**
         * Each call draws a fresh random UUID, so two sessions with equal data still differ in sid
         * and are not equal.
         */
        fun create(appId: String, deviceInfo: DeviceLog, timezone: TimeZoneInfo, appInfo: AppInfo) =
            DeviceMetadata(appId, deviceInfo, timezone, appInfo, UUID.randomUUID().toString())
    }
}
