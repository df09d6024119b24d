/*
 * A WorkManager worker that drains pending event records. doWork blocks its worker thread with
 * runBlocking and decodes the session from the input data. EventRecordProcessor then uploads each
 * pending record through NetworkRepository. Afterwards HealthReportJob stores the work's id, the
 * run's duration and its outcome through EventRepository.
 */
package com.alvarel.caterpillar.analytics.implementation.scheduled_reader

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.alvarel.caterpillar.analytics.DeviceMetadata
import com.alvarel.caterpillar.analytics.EventRecordProcessor
import com.alvarel.caterpillar.analytics.EventRepository
import com.alvarel.caterpillar.analytics.HealthReportJob
import com.alvarel.caterpillar.analytics.NetworkRepository
import com.alvarel.caterpillar.analytics.ReportResult
import com.alvarel.caterpillar.analytics.SendResult
import com.alvarel.caterpillar.analytics.implementation.room.DatabaseWrap

import com.google.gson.Gson

import kotlinx.coroutines.runBlocking

/**
 * Uploads every stored record with the session's details ("session_details"), then stores a
 * health report of the run, which the next run uploads. A run with a failed upload is retried.
 */
class EventSyncWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = runBlocking {
        // Missing or null session input ends the work with failure, which WorkManager does not
        // retry.
        val session = inputData.getString("session_details")
            ?.let { Gson().fromJson(it, DeviceMetadata::class.java) }
            ?: return@runBlocking Result.failure()
        val started = System.currentTimeMillis()
        val database = DatabaseWrap.create(applicationContext)
        val network = NetworkRepository.create(applicationContext)
        var outcome: ReportResult = ReportResult.Success
        // Every pending record is tried even after a failure, so one failed upload does not stop
        // the rest.
        for (record in database.dao.pending()) {
            val sent = EventRecordProcessor(record, database.dao, session, network).process()
            if (sent !is SendResult.Success) {
                // A later failure's reason replaces an earlier one, so the report keeps the last
                // reason.
                outcome = ReportResult.Failure((sent as? SendResult.Failure)?.reason)
            }
        }
        // The report is saved on both outcomes, before the success or retry result is returned.
        HealthReportJob(
            EventRepository.Factory.create(applicationContext),
            id.toString(),
            System.currentTimeMillis() - started,
            outcome
        ).saveHealthReport()
        if (outcome is ReportResult.Success) Result.success() else Result.retry()
    }
}
