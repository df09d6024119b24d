/*
 * Top-level helpers of the analytics; the UUID is parsed once, when the file's class is first
 * used.
 */
package com.alvarel.caterpillar.analytics

import android.os.Bundle
import android.util.Base64

import java.net.URLEncoder
import java.util.UUID

typealias LogEventCallback = (String, Bundle) -> Unit

/**
 * The id of the sync work, the same value as its unique work name.
 */
val WORKER_MAN_UNIQUE_SYNC_JOB_UUID: UUID = UUID.fromString("483eec74-29f4-11ee-be56-0242ac120002")

/**
 * URL-encodes the text as UTF-8.
 */
fun String.encodeText(): String = URLEncoder.encode(this, "UTF-8")

/**
 * Base64 of the UTF-8 bytes, on one line.
 */
fun String.encodeBase64(): String = Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
