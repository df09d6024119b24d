/*
 * Turns uploads into HTTP POSTs on the IO dispatcher and reports each one as a SendResult. send
 * encrypts a session's request with PayloadEncryptor and wraps the iv and data in a small JSON
 * object. sendRaw posts the raw request's JSON unchanged. Both go through post, which opens a new
 * connection for every call. The collector address is read once, when create builds the
 * repository, and stays fixed for its lifetime.
 */
package com.alvarel.caterpillar.analytics

import android.content.Context
import android.content.pm.PackageManager

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Uploads to the analytics collector, whose address is the app's manifest meta-data
 * "com.alvarel.caterpillar.analytics.COLLECTOR_URL": POST <url>events/<app key> for a session's
 * events and POST <url>events/raw for a raw payload, as JSON with the upload's uuid in the
 * event_uuid header. A session's events go encrypted for the app key by PayloadEncryptor, as
 * {"iv": <hex>, "data": <hex>}. A 2xx answer is Success; any other answer or no answer is Failure.
 */
class NetworkRepository(private val baseUrl: String) {
    companion object {
        const val URL_KEY = "com.alvarel.caterpillar.analytics.COLLECTOR_URL"

        /**
         * Without a context there is no collector address, and every upload fails.
         */
        fun create(context: Context? = null): NetworkRepository {
            val metaData = context?.let {
                it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA).metaData
            }
            // A missing meta-data key also gives an empty base, so post builds a URL with no
            // scheme. Its constructor then throws MalformedURLException, an IOException, and the
            // upload ends as Failure.
            return NetworkRepository(metaData?.getString(URL_KEY) ?: "")
        }
    }

    /**
     * The app key is URL-encoded as a single path segment, so a slash or space in it stays inside
     * that segment. The unencoded key is the one the payload is encrypted for.
     */
    suspend fun send(appKey: String, payload: EventRequest, event_uuid: String): SendResult =
        post("events/" + URLEncoder.encode(appKey, "UTF-8"), PayloadEncryptor.encrypt(appKey, payload.toJson())
            .let { (iv, data) -> Gson().toJson(mapOf("iv" to iv, "data" to data)) }, event_uuid)

    suspend fun sendRaw(event_uuid: String, payload: RawEventRequest): SendResult =
        post("events/raw", payload.toJson(), event_uuid)

    private suspend fun post(path: String, body: String, eventUuid: String): SendResult =
        withContext(Dispatchers.IO) {
            try {
                // Trailing slashes are trimmed, so a base with or without a final '/' gives
                // exactly one '/' before the path.
                val connection = URL(baseUrl.trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    connection.setRequestProperty("event_uuid", eventUuid)
                    // Writing and closing the stream sends the body; responseCode then waits for
                    // the collector's answer.
                    connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                    val code = connection.responseCode
                    // Example: 200 or 204 is Success, while 301 or 500 becomes Failure("HTTP 500")
                    // with the code as its reason.
                    if (code in 200..299) SendResult.Success else SendResult.Failure("HTTP $code")
                } finally {
                    // disconnect runs whether the answer arrived or writing or reading threw.
                    connection.disconnect()
                }
            } catch (e: IOException) {
                // Only IOExceptions become Failure; their message may be null, which Failure's
                // reason allows.
                SendResult.Failure(e.message)
            }
        }
}
