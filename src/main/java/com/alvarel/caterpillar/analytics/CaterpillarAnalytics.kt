/*
 * Records analytics events for an app, stores them locally and schedules a background worker that
 * uploads them. Construction launches startSession on an IO coroutine scope. startSession gathers
 * device metadata, builds a one-time EventSyncWork request from it, sets the session id, hooks
 * activity lifecycle callbacks into logEvent, and records session_start and, once per install,
 * first_open. Events pass through sendEvent, which merges user properties, the event bundle and
 * default parameters and inserts the result into the repository. After each logged event, logEvent
 * waits for the sync work's status and enqueues the work again only if no earlier run is still
 * pending or running.
 */
package com.alvarel.caterpillar.analytics

import android.app.Application
import android.os.Bundle

import com.google.gson.Gson
import com.alvarel.caterpillar.analytics.client.main.IAnalytics
import com.alvarel.caterpillar.analytics.implementation.scheduled_reader.EventSyncWork

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers

import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.launch

import androidx.work.impl.utils.StatusRunnable

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequest.Builder as OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import java.util.Collections

class CaterpillarAnalytics(
    private val application: Application,
    private val appKey: String,
    private val transformer: EventTransformer,
    private val repo: EventRepository,
    networkRepository: NetworkRepository,
    private val sharedPrefHelper: SharedPrefHelper,
    private val workerManager: WorkManager,
    alarmManager: AlarmScheduler
) : IAnalytics {
    companion object {
        /**
         * Set once by Initializer.initialize; any later call returns early, so the first
         * application and appId passed in are the ones kept.
         */
        private var instance: IAnalytics? = null

        internal var enabled: Boolean = true

        object Initializer {
            fun initialize(context: Application, appId: String) {
                if (CaterpillarAnalytics.instance != null) return
                CaterpillarAnalytics.instance = CaterpillarAnalytics(
                    context,
                    appId,
                    EventTransformer.create(),
                    EventRepository.Factory.create(context),
                    NetworkRepository.create(),
                    SharedPrefHelper.create(context),
                    WorkManagerImpl.getInstance(context),
                    AlarmScheduler(context),
                )
            }
        }
    }


    private val scope = CoroutineScope(CoroutineDispatchers.IO)
    /**
     * Lifecycle events go through logEvent, so they get the same session check and sync scheduling
     * as events logged by the app.
     */
    private val activityCallbacks = ActivityLifecycleTracker2 { event, params ->
        this.logEvent(event, params)
    }

    init {
        // network constraints for the sync job; the built value is not used
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }

    /**
     * Nullable, but sendEvent uses an empty Bundle when either of these is null.
     */
    private var userProperties: Bundle? = Bundle()
    private var defaultBundle: Bundle? = Bundle()

    /**
     * Set on the IO scope by startSession; until then, logEvent drops events and isInitialized
     * returns false.
     */
    private lateinit var sessionId: String

    private var syncRequest: OneTimeWorkRequest? = null

    /**
     * Runs asynchronously, so the constructor returns before a session exists, and events logged
     * in that gap are lost.
     */
    init {
        scope.launch {
            startSession()
        }
    }

    @Synchronized
    override fun setUserId(value: String) {
        // Stored as the app_uid user property, so it is merged into every event sent after this
        // call.
        userProperties?.putString("app_uid", value)
    }

    private suspend fun startSession() {
        val deviceInfo = collectMetadata(application.applicationContext, enabled, sharedPrefHelper)

        val inputData = Data(
            hashMapOf(
                "session_details" to Gson().toJson(deviceInfo),
                "app_id" to appKey
            )
        )
        Data.toByteArrayInternal(inputData)
        // The worker gets the session details as JSON and the app key as its input data.
        val syncWork = OneTimeWorkRequestBuilder(EventSyncWork::class.java)
            .setInputData(inputData)
            .build()
        this.syncRequest = syncWork
        // Assigned after syncRequest, so by the time the session counts as started, the sync
        // request has already been built.
        sessionId = deviceInfo.sessionId()
        application.registerActivityLifecycleCallbacks(activityCallbacks)
        // Goes straight to sendEvent, so this event does not trigger logEvent's sync scheduling.
        sendEvent("session_start", Bundle().apply {
            putLong("at", System.currentTimeMillis())
        })
        // log first_open event
        if (sharedPrefHelper.isFirstOpen()) {
            // Logged only while the helper still reports a first open; marking it afterwards stops
            // later sessions from sending it again.
            sendEvent("first_open", Bundle().apply {
                putLong("at", System.currentTimeMillis())
            })
            sharedPrefHelper.markFirstOpenSent()
        }
    }

    override fun logEvent(key: String, bundle: Bundle) {
        if (!::sessionId.isInitialized) return
        sendEvent(key, bundle)
        // WorkManager 2.7 draws the request's id itself, so the status is asked for by that id.
        val syncJobId = syncRequest?.id ?: WORKER_MAN_UNIQUE_SYNC_JOB_UUID
        // workerManager must actually be a WorkManagerImpl, or this cast throws
        // ClassCastException.
        val workManagerImpl = workerManager as WorkManagerImpl
        val statusRunnable = StatusRunnable.forUUID(workManagerImpl, syncJobId)
        workManagerImpl.workTaskExecutor.backgroundExecutor.execute(statusRunnable)
        // Blocks the calling thread until the background executor has looked up the work's status.
        val status = statusRunnable.future.get()?.state
        // For example, ENQUEUED or RUNNING skips the enqueue, while SUCCEEDED, FAILED, CANCELLED
        // or no record at all starts a new run.
        val shouldEnqueue = status == null || status.isFinished
        if (shouldEnqueue) {
            syncRequest?.let {
                val requests = Collections.singletonList(it)
                if (requests.isEmpty()) {
                    throw IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.")
                }
                // Enqueued as unique work under a fixed name with KEEP, so any unfinished work of
                // that name is kept and the new request is ignored.
                WorkContinuationImpl(workManagerImpl, "483eec74-29f4-11ee-be56-0242ac120002",
                    ExistingWorkPolicy.KEEP, requests).enqueue()
            }
        }
    }

    @Synchronized
    private fun sendEvent(key: String, bundle: Bundle) {
        val userProp = userProperties ?: Bundle()
        // The parameters are computed under the lock before the launch, so property changes made
        // after this call do not reach this event.
        val params = transformer.transform(userProp, bundle, defaultBundle ?: Bundle())
        scope.launch {
            // The event's uid and timestamp get their default values here, when the coroutine
            // runs, not when sendEvent was called.
            val eventDo = HoneycombSignal(key, sessionId, params)
            repo.insertEvent(appKey, eventDo)
        }
    }

    @Synchronized
    override fun setUserProperty(key: String, value: String) {
        userProperties?.putString(key, value)
    }

    @Synchronized
    override fun removeUserProperty(key: String) {
        userProperties?.remove(key)
    }

    override fun defaultParameters(bundle: Bundle) {
        // Replaces the whole default bundle instead of merging keys, and is not synchronized like
        // the property setters.
        defaultBundle = bundle
    }

    override fun isInitialized(): Boolean {
        return ::sessionId.isInitialized
    }
}
