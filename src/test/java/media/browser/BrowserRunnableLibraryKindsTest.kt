/*
 * Runs BrowserRunnable, built from an integer kind and two arguments, through each kind these
 * tests cover, calling run() once per case and checking the effect each kind leaves on its
 * arguments: futures completed or failed, coroutines resumed, work entries started and finished,
 * notifications posted, views shown or sized, and activity records followed. The assertions read
 * results straight after run() returns, so each kind is expected to finish its visible effect
 * within that call. Robolectric supplies the application, activities and shadows, and the heard
 * list records callbacks in firing order so that one equality check covers both which callbacks
 * ran and their sequence.
 */
package media.browser

import android.app.Activity
import android.app.Notification
import android.os.Process
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.OverflowMenuPresenter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.Worker
import app.tasks.ServiceUnavailableException
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.SettableFuture
import compat.ApplicationLifecycleCallbacks
import coroutines.DrawableFactory
import dispatch.WorkDispatcher
import events.EventRelay
import exec.ExecutorConfig
import futures.ResultFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import layout.PercentSizedView
import loading.PageLoadWatcher
import model.RedeemHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import pooling.ThumbnailPool
import promise.Completer
import runners.DefaultForegroundNotifier
import runners.FontResultCallback
import runners.ForegroundStarter
import scheduling.DelayedScheduler
import support.OverflowPopup
import testsupport.Work
import threads.PriorityThreadFactory
import web.ContentWebView
import workers.RequestEntry
import workers.RequestRegistry
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

@RunWith(RobolectricTestRunner::class)
class BrowserRunnableLibraryKindsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for every test, so heard starts empty in each one and collects
     * only that test's callbacks.
     */
    private val heard = ArrayList<Any?>()

    /**
     * Kinds 1, 2 and 8 each settle a future or a coroutine and pass along success, failure or
     * cancellation.
     */
    @Test
    fun theFutureKindsFailAnAdvertisingIdLoadWithoutPlayServicesTimeOutAndResumeAWaitingCoroutine() {
        val loading = Completer()
        // The delegate is captured before run() so that the failure run() sets can be read from it
        // afterwards.
        val future = loading.future!!.delegate
        // Under Robolectric, kind 1 with a Completer and a context is expected to fail the future
        // with ServiceUnavailableException, which get() wraps in an ExecutionException.
        BrowserRunnable(1, loading, context).run()
        assertTrue(assertThrows(ExecutionException::class.java) { future.get() }.cause is ServiceUnavailableException)

        val running = SettableFuture.create<Any>()
        val waiting = Completer()
        val waited = waiting.future!!.delegate
        // Kind 2 is expected to cancel the running future and fail the waiting one with a
        // TimeoutException.
        BrowserRunnable(2, waiting, running).run()
        assertTrue(running.isCancelled)
        assertTrue(assertThrows(ExecutionException::class.java) { waited.get() }.cause is TimeoutException)

        // run() is called inside the suspend block, so the continuation is resumed before
        // runBlocking needs to wait, and the coroutine returns the future's value, "ready".
        assertEquals("ready", runBlocking { suspendCancellableCoroutine { BrowserRunnable(8, Futures.immediateFuture("ready"), it).run() } })
        val failed = runCatching { runBlocking { suspendCancellableCoroutine<Any?> { BrowserRunnable(8, Futures.immediateFailedFuture<Any>(IOException("offline")), it).run() } } }
        // The message is "offline" rather than an ExecutionException's wrapped text, which shows
        // that kind 8 resumes the coroutine with the future's own cause.
        assertEquals("offline", failed.exceptionOrNull()!!.message)
        val cancelled = runCatching { runBlocking { suspendCancellableCoroutine<Any?> { BrowserRunnable(8, Futures.immediateCancelledFuture<Any>(), it).run() } } }
        // A cancelled future cancels the coroutine, so runBlocking throws CancellationException.
        assertTrue(cancelled.exceptionOrNull() is CancellationException)
    }

    /**
     * Kinds 10 to 13 move one work request through scheduling, starting and finishing.
     */
    @Test
    fun theWorkKindsStartScheduleAndFinishWork() {
        // The spec has id "w1" and one constraint, "network", which the dispatcher below always
        // reports as met.
        val spec = RedeemHistoryFragment("w1", "Sync", listOf("network"))
        val registry = RequestRegistry()
        val entry = RequestEntry(spec, Work.Echo(context, Work.params(Data.EMPTY)))
        registry.add(entry)
        // The { true } check satisfies the "network" constraint, and Dispatchers.Unconfined starts
        // work on the calling thread.
        val dispatcher = WorkDispatcher(WorkDispatcher.Manager(registry), mapOf("network" to { true }), ExecutorConfig(Dispatchers.Unconfined))
        BrowserRunnable(12, DelayedScheduler(dispatcher), spec).run()
        // Kind 12 is expected to store the spec in the dispatcher's specs under
        // DrawableFactory.keyOf(spec).
        assertSame(spec, dispatcher.specs[DrawableFactory.keyOf(spec)])
        // Kind 13 starts the registered entry by its id "w1", and the Echo worker completes with
        // success.
        BrowserRunnable(13, dispatcher, "w1").run()
        assertEquals(ListenableWorker.Result.success(), entry.resultFuture.get())
        // Kind 11 takes a null second argument, records the entry's result and marks the entry
        // finished.
        BrowserRunnable(11, entry, null).run()
        assertEquals(ListenableWorker.Result.success(), entry.result)
        assertTrue(entry.finished)

        val started = RequestEntry(spec, Work.Echo(context, Work.params(Data.EMPTY)))
        // Kind 10 starts the entry once the given future completes.
        BrowserRunnable(10, started, Futures.immediateFuture(null)).run()
        assertEquals(ListenableWorker.Result.success(), started.resultFuture.get())
        val refused = RequestEntry(spec, Work.Echo(context, Work.params(Data.EMPTY)))
        BrowserRunnable(10, refused, Futures.immediateFailedFuture<Any>(IOException("no input"))).run()
        // A failed input future fails the entry, and the IOException sits two causes deep: get()
        // wraps the failure in an ExecutionException, and that failure wraps the IOException.
        assertEquals("no input", assertThrows(ExecutionException::class.java) { refused.resultFuture.get() }.cause!!.cause!!.message)
    }

    /**
     * Kinds 9 and 15 get a worker's ForegroundInfo and use it to post the worker's notification.
     */
    @Test
    fun anImportantWorkerIsMovedToTheForegroundWithItsNotification() {
        val info = ForegroundInfo(7, Notification.Builder(context, "work").build())
        val worker = object : Worker(context, Work.params(Data.EMPTY)) {
            override fun doWork() = Result.success()
            override fun getForegroundInfoAsync() = Futures.immediateFuture(info)
        }
        val asked = ResultFuture()
        // Kind 9 copies the result of the worker's getForegroundInfoAsync into asked.
        BrowserRunnable(9, worker, asked).run()
        assertSame(info, asked.get())

        // The notifier runs each task it is given at once, so the notification is posted before
        // future.get() returns.
        val starter = ForegroundStarter(context, RedeemHistoryFragment("w2", "Upload"), worker, DefaultForegroundNotifier { it.run() })
        BrowserRunnable(15, starter, asked).run()
        starter.future.get()
        assertEquals(1, shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).size())
        val silent = ForegroundStarter(context, RedeemHistoryFragment("w3", "Upload"), worker, DefaultForegroundNotifier { it.run() })
        // When asked holds null, the starter fails, and its message names the spec's "Upload"
        // label.
        BrowserRunnable(15, silent, ResultFuture().apply { set(null) }).run()
        assertEquals("Worker was marked important (Upload) but did not provide ForegroundInfo",
            assertThrows(ExecutionException::class.java) { silent.future.get() }.cause!!.message)
    }

    /**
     * Kinds 14, 16 and 17 run a task and then either the next queued task, a task at lowered
     * priority, or code that swallows or passes on a failure.
     */
    @Test
    fun theThreadKindsRunTheirTaskInTheBackgroundThenTheNextAndKeepOrPassItsFailure() {
        // The executor runs tasks inline, and "next" is queued first, so kind 14 runs "first" and
        // then drains the queue.
        val serial = FontResultCallback { it.run() }
        serial.tasks.add(Runnable { heard.add("next") })
        BrowserRunnable(14, Runnable { heard.add("first") }, serial).run()
        // The runnable records its own thread priority; 10 is Process.THREAD_PRIORITY_BACKGROUND,
        // so kind 16 is expected to lower the priority before running the task.
        BrowserRunnable(16, null, Runnable { heard.add(Process.getThreadPriority(Process.myTid())) }).run()
        assertEquals(listOf("first", "next", 10), heard)

        val failing = Runnable { throw IllegalStateException("decode failed") }
        // The two factories differ only in name and pool size, 12 against 6, and only the "source"
        // one is expected to rethrow the task's failure as a RuntimeException.
        BrowserRunnable(17, PriorityThreadFactory("thumbs", ThumbnailPool(12), false), failing).run()
        assertEquals("Request threw uncaught throwable", assertThrows(RuntimeException::class.java) {
            BrowserRunnable(17, PriorityThreadFactory("source", ThumbnailPool(6), false), failing).run()
        }.message)
    }

    /**
     * Covers the kinds that act on views, web views and layouts.
     */
    @Test
    fun theViewKindsOpenTheOverflowWatchAPageLoadSizeALayoutAndResetAWebView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = View(activity)
        activity.setContentView(anchor)
        val menu = MenuBuilder(activity)
        menu.add("Settings")
        // postedOpenRunnable is given a non-null value so the test can check that kind 3 clears it
        // after showing the popup.
        val presenter = OverflowMenuPresenter().apply { this.menu = menu; menuView = anchor; postedOpenRunnable = "open" }
        val popup = OverflowPopup(activity, menu, anchor)
        BrowserRunnable(3, presenter, popup).run()
        assertTrue(popup.isShowing)
        assertSame(popup, presenter.overflowPopup)
        assertEquals(null, presenter.postedOpenRunnable)

        // Kind 4 with a null first argument enables nested scrolling on the view.
        BrowserRunnable(4, null, anchor).run()
        assertTrue(anchor.isNestedScrollingEnabled)
        // Kind 25 installs the listener, so the click below adds "clicked".
        BrowserRunnable(25, View.OnClickListener { heard.add("clicked") }, anchor).run()
        anchor.performClick()

        // Kind 19 runs twice, once before and once after finished is set, and the final list shows
        // that exactly one of these runs reports the pending URL.
        val client = PageLoadWatcher.Client(android.webkit.WebView(activity)).apply { progressState = 1; pendingUrl = "https://slow.example" }
        BrowserRunnable(19, PageLoadWatcher(client) { heard.add(it) }, null).run()
        client.finished = true
        BrowserRunnable(19, PageLoadWatcher(client) { heard.add(it) }, null).run()
        // Here the first argument is the event itself, not a kind number; the relay hears
        // "relayed", and 99 never appears in the list.
        BrowserRunnable("relayed", EventRelay { heard.add(it) }, 99).run()
        assertEquals(listOf("clicked", "https://slow.example", "relayed"), heard)

        // Laid out at 1080 by 1920, so 85 percent of the width is 918 and 33 percent of the
        // height, 633.6, is truncated to 633.
        val layout = RelativeLayout(activity).apply { layout(0, 0, 1080, 1920) }
        BrowserRunnable(27, object : PercentSizedView {
            override fun getWidthPercentage() = 85
            override fun getHeightPercentage() = 33
        }, layout).run()
        val params = layout.layoutParams as RelativeLayout.LayoutParams
        assertEquals(listOf(918, 633, RelativeLayout.TRUE), listOf(params.width, params.height, params.rules[RelativeLayout.CENTER_VERTICAL]))

        val webView = ContentWebView(activity)
        // Kind 18 with a null first argument destroys the web view.
        BrowserRunnable(18, null, webView).run()
        assertTrue(shadowOf(webView).wasDestroyCalled())
        // On the destroyed view, kind 28 is expected to throw NullPointerException while still
        // storing the HTML in pendingContent.
        assertThrows(NullPointerException::class.java) { BrowserRunnable(28, "<p>next</p>", webView).run() }
        assertEquals("<p>next</p>", webView.pendingContent)
    }

    /**
     * Kinds 5, 6 and 7 follow an activity by its token, stop it, and release it.
     */
    @Test
    fun theRecreationKindsFollowTheActivityStopItAndLetItGo() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val callbacks = ApplicationLifecycleCallbacks(activity)
        context.registerActivityLifecycleCallbacks(callbacks)
        // mToken and mMainThread are private to the Activity, so they are read by reflection.
        val token = ReflectionHelpers.getField<Any>(activity, "mToken")
        // Kind 5 makes the callbacks follow the activity that has this token.
        BrowserRunnable(5, token, callbacks).run()
        assertSame(token, callbacks.target)
        // Kind 7 with the token and the activity's main thread leaves the activity stopped, at the
        // CREATED state.
        BrowserRunnable(7, token, ReflectionHelpers.getField<Any>(activity, "mMainThread")).run()
        assertEquals(Lifecycle.State.CREATED, activity.lifecycle.currentState)
        BrowserRunnable(6, callbacks, context).run()
        controller.destroy()
        // Even after kind 6 and the activity's destruction, callbacks.activity is expected to
        // still refer to the same activity.
        assertSame(activity, callbacks.activity)
    }
}
