/*
 * Implements one Runnable that picks, by kind, one of many unrelated deferred actions and applies
 * it to payload. Each branch casts payload to the type that branch expects, so a payload of the
 * wrong type fails with ClassCastException only when run() executes. Most branches forward the
 * payload to a single method of its own class. The longer branches recreate an activity, send
 * process lifecycle events, close a database wrapper, or start a worker once its constraints are
 * met. State lives on the payload objects, not here; the worker branch builds another instance
 * with kind 10 to cancel its constraint job.
 */
package app.compat

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import app.callback.LoginSuccessResponseListener
import app.callbacks2.DialogClickListener
import app.callbacks2.SpinWheelAnimationListener
import app.home.EmptyAdListener
import app.room.DatabaseWrapper
import app.ui.transition.TransitionUtils

import com.sysara.getcoinseasily.activity.Main.SpinActivity
import com.sysara.getcoinseasily.activity.MainActivity
import com.sysara.getcoinseasily.activity.fragment.FragmentHome
import com.sysara.getcoinseasily.activity.fragment.WithdrawFragment
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.bolts.CancellationTokenSource
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import com.facebook.login.DeviceAuthDialog

import constraints.ConstraintsTracker
import kotlinx.coroutines.Job
import app.dialog.AlertBuilder
import dialog.SimpleExecutor
import executor.TaskExecutorImpl
import futures.Cancellation
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import lifecycle.ProcessLifecycleTracker
import listening.ConstraintListener
import media.browser.BrowserRunnable
import compat.RecreationHelper
import compat.ApplicationLifecycleCallbacks
import AppConfig.PrefsHelper
import androidx.work.ListenableWorker.Result.Failure as FailureResult
import androidx.work.ListenableWorker.Result.Retry as RetryResult
import androidx.work.Logger as WorkLogger
import workmanager.WorkManagerCore

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date

/**
 * Runs one of several deferred callbacks, selected by [kind], on [payload].
 */
class CallbackRunnable(
    val payload: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The pending runnable runs at most once: it is cleared only after run() returns,
                // so a throw from it leaves it set and a later run tries it again.
                val holder = payload as DailyBoxHolder
                val r = holder.pending
                if (r != null) {
                    r.run()
                    holder.pending = null
                }
            }
            1 -> {
                val d = payload as ActivityTaskHost
                ActivityTaskHost.runTask(d)
            }
            3 -> {
                // Recreates the activity; below API 28 it goes through the activity thread
                // and falls back to a plain recreate() when that is not possible.
                val activity = payload as Activity
                // A finishing activity is left alone, so nothing is recreated and no lifecycle
                // callbacks are registered for it.
                if (activity.isFinishing) {
                    return
                }
                val sdkInt = Build.VERSION.SDK_INT
                // On API 28 and above a plain recreate() is treated as success, so the fallback at
                // the end never fires there.
                val recreated: Boolean = if (sdkInt >= 28) {
                    activity.recreate()
                    true
                } else {
                    // On API 26 and 27 the relaunch path needs requestRelaunchMethod. Every API
                    // below 28 also needs stopWithReason or stop to be non-null; otherwise
                    // recreated is false and the plain fallback runs.
                    val isApi26Or27 = sdkInt == 26 || sdkInt == 27
                    val recreateMethod = RecreationHelper.requestRelaunchMethod
                    if ((isApi26Or27 && recreateMethod == null) ||
                        (RecreationHelper.stopWithReason == null && RecreationHelper.stop == null)
                    ) {
                        false
                    } else {
                        var prepared = false
                        var token: Any? = null
                        var mainThread: Any? = null
                        var application: Application? = null
                        var callbacks: ApplicationLifecycleCallbacks? = null
                        // The token and main thread are read from the activity; callbacks are
                        // registered only when both are non-null, and any Throwable here leaves
                        // prepared false.
                        try {
                            token = RecreationHelper.tokenField.get(activity)
                            if (token != null) {
                                mainThread = RecreationHelper.mainThreadField.get(activity)
                                if (mainThread != null) {
                                    application = activity.application
                                    callbacks = ApplicationLifecycleCallbacks(activity)
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    prepared = true
                                }
                            }
                        } catch (_: Throwable) {
                            prepared = false
                        }
                        if (prepared) {
                            val handler = RecreationHelper.mainHandler
                            var invokeOk = true
                            try {
                                // The first task is queued on the main handler before the relaunch
                                // call, and the second is queued in finally so it is posted even
                                // when the relaunch throws.
                                val task1 = BrowserRunnable(callbacks!!, token!!, 5)
                                handler.post(task1)
                                try {
                                    if (isApi26Or27) {
                                        // The relaunch method is called with mainThread as
                                        // receiver, the activity token, and fixed null, 0 and
                                        // false arguments.
                                        recreateMethod!!.invoke(
                                            mainThread, token,
                                            null, null, 0, false, null, null, false, false
                                        )
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    val task2 = BrowserRunnable(application!!, callbacks!!, 6)
                                    handler.post(task2)
                                }
                            } catch (_: Throwable) {
                                // Any throw from posting or relaunching marks the attempt failed
                                // and hands over to the plain recreate() below. If the failing
                                // call was activity.recreate() itself, recreate() is tried a
                                // second time.
                                invokeOk = false
                            }
                            invokeOk
                        } else {
                            false
                        }
                    }
                }
                // Example: on API 27 with requestRelaunchMethod null, recreated is false, so only
                // this plain recreate() runs.
                if (!recreated) {
                    activity.recreate()
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val views = payload as java.util.ArrayList<View>
                // INVISIBLE hides the views but, unlike GONE, keeps the space they take in the
                // layout.
                TransitionUtils.setViewsVisibility(views, View.INVISIBLE)
            }
            5 -> {
                val fragment = payload as Fragment
                fragment.startPostponedEnterTransition()
            }
            6 -> {
                val tracker = payload as ProcessLifecycleTracker
                // ON_PAUSE is sent only when no activity is resumed, and ON_STOP only when none is
                // started and a pause has been sent. Example: resumedCount 0 and startedCount 1
                // sends only ON_PAUSE; both 0 send ON_PAUSE then ON_STOP, so stop never comes
                // before pause.
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true
                    tracker.registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE)
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    tracker.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP)
                    tracker.stopSent = true
                }
            }
            7 -> {
                val db = payload as DatabaseWrapper
                // Locks are taken in the order db.lock, then tracker. Every last state is reset to
                // false and the tracker is marked dirty before the connection closes; a null
                // connection skips the close.
                synchronized(db.lock) {
                    db.isOpen = false
                    val tracker = db.tracker
                    synchronized(tracker) {
                        Arrays.fill(tracker.lastStates, false)
                        tracker.dirty = true
                    }
                    db.connection?.close()
                }
            }
            8 -> {
                val worker = payload as CoroutineWorker
                worker.onStopped()
            }
            9 -> {
                // Starts the delegate worker once its constraints are met.
                val worker = payload as ConstraintTrackingWorker
                // Nothing is done if the worker's future already holds a Cancellation.
                if (worker.future.value !is Cancellation) {
                    val className = worker.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    WorkLogger.get()
                    // A missing or empty delegate class name ends the work as a failure at once.
                    if (className.isNullOrEmpty()) {
                        worker.future.set(FailureResult())
                    } else {
                        // The factory builds the delegate from the stored class name; a null
                        // result is a failure.
                        worker.delegate = worker.workerFactory.createWorkerWithDefaultFallback(worker.applicationContext, className, worker.workerParameters)
                        val delegate = worker.delegate
                        if (delegate == null) {
                            worker.future.set(FailureResult())
                        } else {
                            val workManager = WorkManagerCore.getInstance(worker.applicationContext)
                            val dao = workManager.workDatabase.workSpecDao()
                            // The WorkSpec is looked up by the worker's id string; without one the
                            // constraints cannot be checked, so the work fails.
                            val workSpec = dao.getWorkSpec(worker.id.toString())
                            if (workSpec == null) {
                                worker.future.set(FailureResult())
                            } else {
                                val trackers = workManager.trackers
                                val constraintsTracker = ConstraintsTracker(trackers)
                                val disp = (workManager.workTaskExecutor as TaskExecutorImpl).taskCoroutineDispatcher
                                // listen returns a Job. The listener added below is a kind 10
                                // instance, so the Job is cancelled whenever the worker's future
                                // completes, whatever the result.
                                val job = ConstraintListener.listen(
                                    constraintsTracker, workSpec, disp, worker
                                )
                                worker.future.addListener(
                                    CallbackRunnable(job, 10),
                                    SimpleExecutor(1)
                                )
                                // Constraints are checked once here. If they are met, the delegate
                                // starts and a listener on its future runs on the background
                                // executor.
                                if (constraintsTracker.areConstraintsMet(workSpec)) {
                                    try {
                                        val innerFuture = worker.delegate!!.startWork()
                                        innerFuture.addListener(
                                            TaskRunnable(
                                                13, worker, innerFuture
                                            ),
                                            worker.backgroundExecutor
                                        )
                                    } catch (throwable: Throwable) {
                                        synchronized(worker.lock) {
                                            // If startWork throws, the flag read under the worker's
                                            // lock chooses between retry and failure.
                                            if (worker.areConstraintsUnmet) {
                                                worker.future.set(RetryResult())
                                            } else {
                                                worker.future.set(FailureResult())
                                            }
                                        }
                                    }
                                } else {
                                    // Unmet constraints end the attempt with Retry, so WorkManager
                                    // runs the work again later.
                                    worker.future.set(RetryResult())
                                }
                            }
                        }
                    }
                }
            }
            10 -> {
                val job = payload as Job
                // Passing null cancels the job with the default cancellation cause.
                job.cancel(null)
            }
            11 -> {
                val loginListener = payload as LoginSuccessResponseListener
                val act = loginListener.activity
                // MainActivity is started before the login activity finishes, so the login screen
                // drops out of the back stack.
                act.startActivity(Intent(
                    act, MainActivity::class.java
                ))
                act.finish()
            }
            12 -> {
                val sw = payload as SpinWheelAnimationListener
                val spinActivity = sw.target as SpinActivity
                val prefs = spinActivity.prefs
                // The spin counter is read and then written back one higher (4 becomes 5); the
                // read and write are separate calls, not one atomic step.
                prefs.putInt("SPIN_COUNTER", prefs.getInt("SPIN_COUNTER") + 1)
                val reward = spinActivity.spinResult
                val context = spinActivity.context
                val builder = AlertBuilder(context)
                builder.setMessage("Congratulations you won " + reward + " Coins")
                // Kind 3 binds the OK button to this reward and this SpinActivity.
                val listener = DialogClickListener(3, reward, spinActivity)
                builder.setPositiveButton("OK", listener)
                val dialog = builder.create()
                dialog.show()
                // The positive button is looked up and recoloured only after show().
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE)
            }
            13 -> {
                val lastDate = PrefsHelper.getString("main_last_date_coi_age12")
                FragmentHome.getTodayDate().equals(lastDate)
            }
            14 -> {
                val wrapper = payload as SpinWheelAnimationListener
                val frag = wrapper.target as FragmentHome
                val prefs = frag.appPrefs
                // Same flow as kind 12, but for FragmentHome: the reward comes from frag.label,
                // the context from frag.activity, and the click listener uses kind 4.
                prefs.putInt("SPIN_COUNTER", prefs.getInt("SPIN_COUNTER") + 1)
                val reward = frag.label
                val ctx = frag.activity
                val builder = AlertBuilder(ctx)
                builder.setMessage("Congratulations you won " + reward + " Coins")
                builder.setPositiveButton("OK", DialogClickListener(4, reward, frag))
                val dialog = builder.create()
                dialog.show()
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE)
            }
            15 -> {
                val lastDate = PrefsHelper.getString("main_last_date_coi_age12")
                val fmt: DateFormat = SimpleDateFormat("yyyy/MM/dd")
                val today = Date()
                System.out.println(fmt.format(today))
                fmt.format(today).equals(lastDate)
            }
            16 -> {
                val wf = payload as WithdrawFragment
                // Requests a full-screen ad from the fragment's ad manager; EmptyAdListener is
                // passed as its listener.
                wf.adManager.fbFullScreen(null, false, EmptyAdListener())
            }
            17 -> {
                // Kinds 17 to 28 each cast payload to one type and pass it to a single static
                // method of that class.
                val reason = payload as FlushReason
                AppEventQueue.flush(reason)
            }
            18 -> {
                val params = payload as Bundle
                UserDataStore.setUserDataAndHash(params)
            }
            19 -> {
                val req = payload as GraphRequest
                AppEventsConversionsAPITransformerWebRequests.forwardRequest(req)
            }
            20 -> {
                val inst = payload as CodelessMatcher
                CodelessMatcher.matchViews(inst)
            }
            21 -> {
                val o = payload as ViewObserver
                ViewObserver.process(o)
            }
            22 -> {
                val source = payload as CancellationTokenSource
                CancellationTokenSource.runScheduledCancel(source)
            }
            23 -> {
                val tcs = payload as TaskCompletionSource<*>
                Task.Companion.completeDelay(tcs)
            }
            24 -> {
                val dialog = payload as FacebookWebFallbackDialog
                FacebookWebFallbackDialog.cancelDelayed(dialog)
            }
            25 -> {
                val callback = payload as FetchedAppGateKeepersManager.Callback
                FetchedAppGateKeepersManager.answerCallback(callback)
            }
            26 -> {
                val listener = payload as FetchedAppSettingsManager.FetchedAppSettingsCallback
                FetchedAppSettingsManager.answerCallback(listener)
            }
            27 -> {
                val fileLruCache = payload as FileLruCache
                FileLruCache.trim(fileLruCache)
            }
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val fileArray = payload as Array<File>
                FileLruCache.deleteFiles(fileArray)
            }
            else -> {
                // Kind 2 has no branch of its own, so it lands here along with any kind outside 0
                // to 28.
                val dialog = payload as DeviceAuthDialog
                DeviceAuthDialog.poll(dialog)
            }
        }
    }
}
