/*
 * Analytics event serialized by Gson, holding a name, a session id and parameters, plus a random
 * uid and a client timestamp set when it is constructed.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class HoneycombSignal @JvmOverloads constructor(
    @SerializedName("event")
    val event: String,
    @SerializedName("sid")
    val sid: String,
    @SerializedName("params")
    val params: Map<String, Any>,
    @SerializedName("uid")
    val uid: String = UUID.randomUUID().toString(),
    @SerializedName("client_timestamp")
    val timestamp: Long = System.currentTimeMillis(),
)
