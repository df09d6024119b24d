/*
 * Gson serializers for payloads and batches; batch variants then encode the JSON text and reverse
 * it, one applying base64 twice.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.Gson

internal fun EventPayload.toJson(): String = Gson().toJson(this)

internal fun EventBatch.toEncodedJson(): String =
    Gson().toJson(this)
        .encodeText()
        .reversed()

internal fun EventBatch.toObfuscatedJson(): String =
    Gson().toJson(this)
        .encodeBase64()
        .reversed()
        .encodeBase64()
