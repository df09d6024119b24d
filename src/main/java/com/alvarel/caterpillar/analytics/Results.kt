/*
 * Outcome types shared by event uploads and health reports. A Failure's reason may be null when no
 * message exists.
 */
package com.alvarel.caterpillar.analytics

sealed class SendResult {
    object Success : SendResult()

    data class Failure(val reason: String?) : SendResult()
}

sealed class ReportResult {
    object Success : ReportResult()

    data class Failure(val reason: String?) : ReportResult()
}

interface EventProcessor {
    suspend fun process(): SendResult
}

interface ReportJob {
    suspend fun saveHealthReport(): ReportResult
}
