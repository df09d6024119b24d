/*
 * Robolectric tests for CaterpillarAnalytics: first-wins initialization with lifecycle logging,
 * batched storing of logged events, upload and retry of stored batches, health-report signals, and
 * device metadata. setUp installs a WorkManager that runs work synchronously, empties the Room
 * store and sets the collector URL in the manifest meta-data. Tests observe the SDK through the
 * store: the helpers at the end read the pending records for one app key and pull the event names
 * out of each JSON payload. Waiting is done by polling with Server.waitFor, since batching and
 * uploads run on timers.
 */
package com.alvarel.caterpillar.analytics

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import collector.CollectorServer
import com.alvarel.caterpillar.analytics.implementation.room.DatabaseWrap
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Server

@RunWith(RobolectricTestRunner::class)
class CaterpillarAnalyticsTest {
    private lateinit var app: Application
    private lateinit var dao: EventDao

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // WorkManager's provider does not start under Robolectric: one with synchronous executors,
        // in this process (Robolectric's ApplicationInfo has no process name).
        val config = Configuration.Builder().setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor())
            .setDefaultProcessName(app.packageName).build()
        // With the delegate set, WorkManager.getInstance returns this instance. tearDown clears
        // it, so each test gets a fresh one.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        dao = DatabaseWrap.create(app).dao
        // Records left by earlier tests are deleted so that event lists start empty.
        dao.pending().forEach(dao::delete)
        collectorAt("")
    }

    @After
    fun tearDown() {
        CollectorServer.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun initializeKeepsTheFirstAppIdAndLogsTheActivityLifecycle() {
        CaterpillarAnalytics.Companion.Initializer.initialize(app, "first-app")
        // A second initialize with another key must be ignored. Nothing may ever be stored under
        // "second-app".
        CaterpillarAnalytics.Companion.Initializer.initialize(app, "second-app")
        assertTrue(Server.waitFor({ events("first-app").containsAll(listOf("session_start", "first_open")) }, 6000))
        // Starting an activity after initialization must produce the created, started and resumed
        // events under the first key.
        Robolectric.buildActivity(Activity::class.java).setup()
        val lifecycle = listOf("activity_created", "activity_started", "activity_resumed")
        assertTrue(Server.waitFor({ events("first-app").containsAll(lifecycle) }, 6000))
        assertEquals(listOf<String>(), events("second-app"))
    }

    @Test
    fun logEventStoresTenEventsAtOnceAndFewerAfterThreeSeconds() {
        val analytics = newAnalytics("batch-app")
        // session_start waits for the batcher's interval, which starts again when it is stored.
        assertTrue(Server.waitFor({ "session_start" in events("batch-app") }, 6000))
        // Ten events are logged in a row. The test expects all ten stored within 1.5 s, well
        // inside the batcher's interval.
        repeat(10) { analytics.logEvent("tap", Bundle().apply { putInt("n", it) }) }
        assertTrue(Server.waitFor({ events("batch-app").count { it == "tap" } == 10 }, 1500))
        analytics.logEvent("late", Bundle())
        // A condition that never holds turns waitFor into a plain 300 ms pause. After it, the
        // single "late" event must still be waiting.
        Server.waitFor({ false }, 300)
        assertFalse("late" in events("batch-app"))
        assertTrue(Server.waitFor({ "late" in events("batch-app") }, 4000))
    }

    @Test
    fun syncUploadsEachStoredBatchEncryptedThenDeletesItOrCountsARetry() = runBlocking {
        // Port 0 lets the collector take a free port. Its URL replaces the one set in setUp.
        collectorAt(CollectorServer.start(0))
        val analytics = newAnalytics("sync-app")
        // Batches are inserted only after initialization has finished.
        assertTrue(Server.waitFor({ analytics.isInitialized() }, 5000))
        val store = RoomEventStore.create(app)
        store.insertEvent("shop", HoneycombSignal("buy", "s1", mapOf("item" to "hat")))
        store.insertEvent("shop", HoneycombSignal("sell", "s1", mapOf()))
        // Logging an event here sets off the sync of the stored "shop" batches.
        analytics.logEvent("sync", Bundle())
        Server.waitFor({ false }, 200)
        // The collector decrypts each upload with the MD5 of its app key.
        val sent = CollectorServer.received("shop").map { JsonParser.parseString(it).asJsonObject }
        // Each stored batch is uploaded on its own and in insertion order, so the first event of
        // each payload reads "buy", then "sell".
        assertEquals(listOf("buy", "sell"), sent.map { it["events"].asJsonArray[0].asJsonObject["event"].asString })
        assertEquals(app.packageName, sent[0]["app"].asJsonObject["pn"].asString)
        // Uploaded records are deleted from the store.
        assertEquals(listOf<String>(), events("shop"))

        // With the collector stopped, the next upload fails. The record stays with retryCount 1
        // and status FAILED.
        CollectorServer.stop()
        store.insertEvent("shop", HoneycombSignal("return", "s1", mapOf()))
        analytics.logEvent("sync", Bundle())
        Server.waitFor({ false }, 200)
        val kept = stored("shop").single()
        assertEquals(1, kept.retryCount)
        assertEquals(BatchedEventRecord.Status.FAILED, kept.status)
    }

    @Test
    fun healthReportStoresItsSignal() = runBlocking {
        // The job reports a failure, but saving the report succeeds, so the result is Success. The
        // stored signal carries the duration as the text "250" and the result as "failure".
        val saved = HealthReportJob(EventRepository.create(app), "job-1", 250, ReportResult.Failure("down")).saveHealthReport()
        assertEquals(ReportResult.Success, saved)
        val signal = JsonParser.parseString(stored("event_health_report_job").single().payload).asJsonArray[0].asJsonObject
        assertEquals("event_health_report", signal["event"].asString)
        assertEquals("250", signal["params"].asJsonObject["duration"].asString)
        assertEquals("failure", signal["params"].asJsonObject["result"].asString)
    }

    @Test
    fun deviceInfoKeepsOneDeviceIdWithoutAnAdvertisingIdAndDescribesTheApp() = runBlocking {
        val prefs = SharedPrefHelper.create(app)
        // Two calls share one prefs helper, so the device id created on the first call is reused
        // on the second.
        val first = collectMetadata(app, true, prefs)
        val second = collectMetadata(app, true, prefs)
        assertTrue(prefs.id.isNotEmpty())
        assertEquals(listOf(prefs.id, prefs.id), listOf(first.deviceInfo.advId, second.deviceInfo.advId))
        // Each call starts its own session, so the two session ids differ.
        assertNotEquals(first.sessionId(), second.sessionId())
        assertEquals(Build.MANUFACTURER + "-" + Build.MODEL, first.deviceInfo.dm)
        assertEquals(Build.VERSION.RELEASE, first.deviceInfo.os)
        assertEquals(AppInfo(1, "1.0", app.packageName), first.app)
    }

    /**
     * Every dependency is built on the same application, so the instance shares the store and
     * WorkManager with the test's helpers.
     */
    private fun newAnalytics(appKey: String) = CaterpillarAnalytics(app, appKey, EventTransformer.create(),
        EventRepository.create(app), NetworkRepository.create(app), SharedPrefHelper.create(app),
        WorkManager.getInstance(app), AlarmScheduler(app))

    /** Points the SDK's collector setting (the manifest meta-data) at the URL. */
    private fun collectorAt(url: String) = shadowOf(app.packageManager)
        .getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData.putString(NetworkRepository.URL_KEY, url)

    /**
     * Only pending records are read, filtered by app key. Uploaded and deleted records no longer
     * appear.
     */
    private fun stored(appKey: String) = dao.pending().filter { it.appKey == appKey }

    /**
     * Each record's payload is a JSON array of signals. The event names of all records are joined
     * in store order.
     */
    private fun events(appKey: String) = stored(appKey)
        .flatMap { record -> JsonParser.parseString(record.payload).asJsonArray.map { it.asJsonObject["event"].asString } }
}
