/*
 * Saves one event_health_report signal describing a finished job: its duration and a success or
 * failure flag, serialized as a JSON list inside an EventBatch keyed by job id, returning the
 * repository's result.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.Gson

internal class HealthReportJob internal constructor(
    private val repo: EventRepository,
    private val jobId: String,
    private val duration: Long,
    private val result: ReportResult
) : ReportJob {

    override suspend fun saveHealthReport(): ReportResult {
        val params = mapOf(
            "duration" to "$duration",
            "result" to if (result is ReportResult.Success) "success" else "failure"
        )
        val signal = HoneycombSignal(
            event = "event_health_report",
            params = params,
            sid = ""
        )
        return repo.saveEvent(
            key = "event_health_report_job",
            payload = EventBatch(
                jobId = jobId,
                signalsJson = Gson().toJson(listOf(signal))
            )
        )
    }
}
