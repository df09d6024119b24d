/*
 * Runs one of many small deferred jobs from a single Runnable. The integer taskId picks a branch
 * of run(), and payload holds the object that branch casts and acts on. The jobs cover service
 * unbinding, toolbar menu rebuilding, drawer peeking, list auto-scrolling, LiveData delivery,
 * database invalidation checks, reference cleaning, reward and captcha screen updates, and a
 * survey panel's redirect prompt. Most branches cast payload to one fixed type, so a runner whose
 * taskId does not match its payload's type throws ClassCastException when run. Most branches
 * finish in one pass, but task 3 reposts itself each animation frame and task 16 never returns;
 * the private extensions at the end give tasks 22 to 25 short names for the survey panel's parts.
 */
package app.tasks

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.mDataLock
import androidx.lifecycle.mPendingData
import androidx.lifecycle.notSet
import androidx.lifecycle.setValue
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.populate
import androidx.viewpager.widget.setScrollState

import app.room.DatabaseWrapper
import app.room.TableObserverEntry

import autoscroll.ListAutoScroller

import callbacks.CallbackHolder

import checks.ValueChecks

import cleanup.ReferenceCleaner
import cleanup.TrackedReference

import clicks.ClickBinder

import collections.ExtendedWebView

import com.ayetstudios.publishersdk.OfferwallActivity
import com.ayetstudios.publishersdk.VideoActivity
import com.sysara.getcoinseasily.R
import com.sysara.getcoinseasily.activity.BalloonsActivity
import com.sysara.getcoinseasily.activity.Main.CaptchaActivity
import com.sysara.getcoinseasily.activity.SpinMainActivity

import dbhelper.OpenHelperImpl

import drawables.ToggleDrawable

import drawer.DrawerParams
import drawer.PeekTask

import empties.EmptySetHolder

import app.callback.AnimationEndHandler
import app.callback.BalloonBurstTask
import app.callback.SpinFullScreenClickListener

import java.util.Random

import androidx.appcompat.view.menu.MenuBuilder

import offerwall.OfferwallBridge
import offerwall.VideoBridge

import pollfish.view.OverlayClickListener
import pollfish.view.DismissClickListener
import survey.SurveyPanelView
import pollfish.view.SurveyButtonListener
import pollfish.view.OverlayRunnable
import app.webview.SurveyWebView

import AppConfig.PrefsHelper

import sets.SetUtils

import sqlite.RawQuery

import toolbar.ToolbarMenuHost

import pollfish.DeviceUtils as Dimensions

import unnamed.HostReference

import urn.ViewAnimatorRegistry

import util.Closeables
import util.ScheduledEntry

import widgets.ScrollContainer

// One runnable shared by several small tasks; taskId selects the one to run.
class TaskRunner(
    @JvmField val payload: Any?,
    val taskId: Int
) : Runnable {

    /** The payload, under the name that the balloon screen's burst task reads. */
    @JvmField
    val target: Any? = payload

    /**
     * Builds a task-14 runner, so the given context must be a VideoActivity, because run() casts
     * payload to that type before calling onVideoCompleted.
     */
    constructor(context: Context) : this(context, 14)

    /**
     * Used by task 8 inside its transaction: it reads every row of the modification log whose
     * invalidated flag is 1 and collects the first column as int ids. If the resulting set is not
     * empty, it then runs the wrapper's cleanup statement. Payload must be a DatabaseWrapper.
     */
    fun collectInvalidatedIds(): ExtendedWebView {
        val wrapper = payload as DatabaseWrapper
        val result = ExtendedWebView()
        // The query returns full rows, and the loop below reads only column 0, so the log's id
        // must stay in the first column.
        val cursor = wrapper.database.query(RawQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"))
        try {
            // Each row adds one id, and an empty log leaves result empty, so the cleanup update
            // further down is skipped.
            while (cursor.moveToNext()) {
                result.add(cursor.getInt(0))
            }
        } catch (e: Throwable) {
            // On any failure the cursor is closed in finally, the throwable is passed along with
            // it, and the original throwable then propagates to task 8, which turns
            // IllegalStateException and SQLiteException into an empty set.
            try {
                throw e
            } finally {
                Closeables.closeFinally(cursor, e)
            }
        }
        // The normal path closes the cursor with no cause before the set is built, so the cursor
        // is never open while the cleanup update runs.
        Closeables.closeFinally(cursor, null)
        // Only this built set is returned and checked; the raw result collection is not used after
        // this line.
        val intersection = SetUtils.build(result)
        if (intersection.isNotEmpty()) {
            // A non-empty set requires cleanupStatement to be present; otherwise this throws
            // IllegalStateException, which task 8 catches and treats as no invalidated tables.
            if (wrapper.cleanupStatement == null) {
                throw IllegalStateException("Required value was null.")
            }
            val observer = (payload as DatabaseWrapper).cleanupStatement ?: throw IllegalArgumentException("Required value was null.")
            // Runs only when at least one id was found, so an idle log causes no write.
            observer.executeUpdate()
        }
        // Task 8 passes this set unchanged to every registered observer.
        return intersection
    }

    /**
     * Dispatches on taskId; any value from 0 to 26 has its own branch, and every other value,
     * negatives included, falls to else, which calls payload as a no-argument function.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val request = payload as UnbindRequest
                val manager = request.manager
                val binding = request.token
                val counter = manager.state
                val shouldUnbind: Boolean
                // The unbind happens only if the state still holds this request's token; the swap
                // to Long.MIN_VALUE then marks the binding as released. For example, state 7 and
                // token 7 unbind, but state 8 leaves the service bound.
                if (counter.compareAndSet(binding, Long.MIN_VALUE)) {
                    manager.context.unbindService(manager.connection)
                    shouldUnbind = true
                } else {
                    // If another caller already set the state negative, this call still clears the
                    // registry below without unbinding a second time.
                    shouldUnbind = counter.get() < 0L
                }
                if (shouldUnbind) {
                    val atomic = BindingRegistry.active
                    // Clears the shared active slot only while it still holds this manager,
                    // retrying the compare-and-set if it fails. If another manager has replaced
                    // it, the loop stops and leaves that entry alone.
                    while (!atomic.compareAndSet(manager, null) && atomic.get() === manager) {
                    }
                }
                return
            }
            1 -> {
                val menuManager = payload as ToolbarMenuHost
                // Feature id 0 is the options panel. A false from onCreatePanelMenu skips
                // onPreparePanel, and a false from either call leaves the menu cleared and empty.
                val callback = menuManager.windowCallback
                val menu = menuManager.panelMenu()
                var menuKeyWrapper: MenuBuilder? = menu as? MenuBuilder
                // Item-change notifications are paused while the menu is cleared and refilled, so
                // listeners see one change rather than one per item. This applies only when the
                // menu is a MenuBuilder.
                menuKeyWrapper?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    if (!callback.onCreatePanelMenu(0, menu)) {
                        menu.clear()
                    } else if (!callback.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    // Dispatch resumes in finally, so a callback that throws does not leave the
                    // menu muted.
                    menuKeyWrapper?.startDispatchingItemsChanged()
                }
                return
            }
            2 -> {
                val drawable = payload as ToggleDrawable
                // The state is applied first and invalidateSelf then requests a redraw with it.
                drawable.applyState(true)
                drawable.invalidateSelf()
                return
            }
            3 -> {
                // Does one animation frame of auto-scroll and reposts itself while scrolling
                // should continue. When it stops, it clears animating, so later posts do nothing
                // until something sets the flag again.
                val task = payload as ListAutoScroller
                if (task.animating) {
                    // The first frame after a (re)start resets the scroller. stopTime -1 means no
                    // stop is pending yet, and deltaTime starts at the current time, so the first
                    // delta is measured from now.
                    if (task.needsReset) {
                        task.needsReset = false
                        val scroller = task.scroller
                        val start = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = start
                        scroller.stopTime = -1L
                        scroller.deltaTime = start
                        scroller.stopValue = 0.5f
                    }
                    val scroller = task.scroller
                    // The scroll counts as finished only once a stop time has been set and the
                    // ramp-down after it has fully elapsed. For example, stopTime 1000 and
                    // ramp-down 500 keep scrolling until the clock passes 1500.
                    val finished = scroller.stopTime > 0L &&
                        AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration
                    if (!finished && task.shouldAnimate()) {
                        // A single synthetic cancel event (action 3) is sent to the target view
                        // before scrolling starts, so the ongoing touch is not also handled as a
                        // press. The event is recycled right after use.
                        if (task.needsCancel) {
                            task.needsCancel = false
                            val uptime1 = SystemClock.uptimeMillis()
                            val cancel = MotionEvent.obtain(uptime1, uptime1, 3, 0f, 0f, 0)
                            val touch = task.target
                            touch.onTouchEvent(cancel)
                            cancel.recycle()
                        }
                        // A zero deltaTime means the reset above never ran for this scroller, so a
                        // delta cannot be measured; this throws rather than scrolling by a time
                        // measured from zero.
                        if (scroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val frameTime = AnimationUtils.currentAnimationTimeMillis()
                        // valueAt maps the frame time to a ramp value, which scales the speed
                        // below.
                        val f = scroller.valueAt(frameTime)
                        val deltaTime = frameTime - scroller.deltaTime
                        scroller.deltaTime = frameTime
                        // The factor 4f(1 - f) peaks at 1 when f is 0.5 and is 0 at f 0 or 1. For
                        // example, f 0.5, 16 ms since the last frame and targetVelocityY 2 scroll
                        // the list by 32 pixels.
                        val deltaInt = (deltaTime * (f * 4.0f + -4.0f * f * f) * scroller.targetVelocityY).toInt()
                        val container = task.listView
                        container.scrollListBy(deltaInt)
                        val holder = task.target
                        val map = ViewAnimatorRegistry.animatorMap
                        // Reposting this same runner on the next animation frame forms the loop,
                        // and the loop ends only through the else branch.
                        holder.postOnAnimation(this)
                    } else {
                        task.animating = false
                    }
                }
                return
            }
            4 -> {
                // Moves the container to index 0.
                val container = payload as ScrollContainer
                container.moveToIndex(0)
                return
            }
            5 -> {
                val data = payload as PeekTask
                // The drawer peeks out by the dragger's edge size. Gravity 3 is the left drawer,
                // and every other value is treated as the right one, which has gravity 5.
                val defaultWidth = data.dragger.edgeSize
                val needResTextOrHtml = data.gravity == 3
                val drawerLayout = data.layout
                val view: View?
                val targetDrawer: Int
                if (needResTextOrHtml) {
                    view = drawerLayout.findDrawerWithGravity(3)
                    // For a left drawer, the peek position is its left edge pulled in to show
                    // edgeSize pixels. For example, width 300 and edge 20 give -280; with no left
                    // drawer the target is just the edge size.
                    targetDrawer = (if (view != null) -view.width else 0) + defaultWidth
                } else {
                    view = drawerLayout.findDrawerWithGravity(5)
                    // For a right drawer, the target left edge is the layout width minus edgeSize;
                    // for example, 1080 and 20 give 1060.
                    targetDrawer = drawerLayout.width - defaultWidth
                }
                // Peeks only when the drawer exists, is still further out than the peek position,
                // and has lock mode 0 (unlocked). A drawer already at or past the target is left
                // alone.
                if (view != null &&
                    (needResTextOrHtml && view.left < targetDrawer || !needResTextOrHtml && view.left > targetDrawer) &&
                    drawerLayout.getDrawerLockMode(view) == 0
                ) {
                    val params = view.layoutParams as DrawerParams
                    data.dragger.smoothSlideViewTo(view, targetDrawer, view.top)
                    // The peeking flag is set on the drawer's params before the layout is
                    // invalidated.
                    params.peeking = true
                    drawerLayout.invalidate()
                    // Opening one side closes the drawer on the opposite gravity, animated, if one
                    // exists.
                    val newTag = if (data.gravity == 3) 5 else 3
                    val otherLayout = data.layout
                    val openedDrawer = otherLayout.findDrawerWithGravity(newTag)
                    if (openedDrawer != null) {
                        otherLayout.closeDrawer(openedDrawer, true)
                    }
                    // Children get one cancel event (action 3) per peek, so their ongoing touches
                    // end. The flag prevents sending it again until something else clears it.
                    if (!drawerLayout.mChildrenCanceledTouch) {
                        val eventTime = SystemClock.uptimeMillis()
                        val event = MotionEvent.obtain(eventTime, eventTime, 3, 0f, 0f, 0)
                        val childCount = drawerLayout.childCount
                        for (i in 0 until childCount) {
                            val child = drawerLayout.getChildAt(i)
                            child.dispatchTouchEvent(event)
                        }
                        event.recycle()
                        drawerLayout.mChildrenCanceledTouch = true
                    }
                }
                return
            }
            6 -> {
                ValueChecks.checkValue(payload)
                SystemClock.uptimeMillis()
                throw NullPointerException()
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = payload as LiveData<Any?>
                // Takes the pending value and resets the slot to notSet under the data lock, so
                // posts made before this runs overwrite each other and only the latest one is
                // delivered.
                val data = synchronized(liveData.mDataLock) {
                    val pending = liveData.mPendingData
                    liveData.mPendingData = liveData.notSet
                    pending
                }
                // setValue is called outside the lock, so observers run without holding it.
                liveData.setValue(data)
                return
            }
            8 -> {
                // Reads the invalidated tables and notifies the registered observers.
                val invalidationTracker = payload as DatabaseWrapper
                // Holding the database's close lock keeps the database from being closed during
                // the check. The lock is released in finally, so it is also released on the early
                // return below.
                val readLock = invalidationTracker.database.closeLock
                readLock.lock()
                val invalidated: Set<*> = try {
                    // The refresh is done only when the tracker is initialized, a refresh is
                    // pending (the flag is atomically reset to false here), and no transaction is
                    // open on this thread. Otherwise the task returns and notifies nobody.
                    if (invalidationTracker.ensureInitialized() &&
                        invalidationTracker.pendingRefresh.compareAndSet(true, false) &&
                        !invalidationTracker.database.inTransaction()
                    ) {
                        val tracker = (invalidationTracker.database.openHelper as OpenHelperImpl).writableDatabase()
                        // A non-exclusive transaction wraps the read and the cleanup update in
                        // collectInvalidatedIds. It is marked successful only if that call returns
                        // normally.
                        tracker.beginNonExclusive()
                        try {
                            val ids = collectInvalidatedIds()
                            tracker.setTransactionSuccessful()
                            ids
                        } finally {
                            tracker.endTransaction()
                        }
                    } else {
                        return
                    }
                } catch (e: IllegalStateException) {
                    // A failed read or a missing cleanup statement yields an empty set, so no
                    // observer is notified and the exception does not propagate.
                    EmptySetHolder.VALUE
                } catch (e: SQLiteException) {
                    EmptySetHolder.VALUE
                } finally {
                    readLock.unlock()
                }
                // Observers are notified only after the lock has been released, and only when at
                // least one table id was found.
                if (!invalidated.isEmpty()) {
                    val wrapper = payload as DatabaseWrapper
                    // Iteration holds the observer map's lock, so observers cannot be added or
                    // removed mid-loop. Each entry's value must be a TableObserverEntry, and each
                    // one receives the same set.
                    synchronized(wrapper.observerMap) {
                        val iterator = wrapper.observerMap.iterator()
                        while (iterator.hasNext()) {
                            val observerWrapper = (iterator.next() as Map.Entry<*, *>).value as TableObserverEntry
                            observerWrapper.notifyTables(invalidated)
                        }
                    }
                }
                return
            }
            9 -> {
                val pager = payload as ViewPager
                // The pager is set to scroll state 0 (idle) before populate runs, so the
                // population pass sees a settled pager.
                pager.setScrollState(0)
                pager.populate()
                return
            }
            10 -> {
                // The host must be an Activity; the back press goes to it as if the user had
                // pressed back.
                val activity = ((payload as HostReference).host) as Activity
                activity.onBackPressed()
                return
            }
            11 -> {
                // The bridge's activity must be the offerwall activity.
                val activity = ((payload as OfferwallBridge).activity) as OfferwallActivity
                activity.onBackPressed()
                return
            }
            12 -> {
                // Both this task and task 13 take a VideoBridge and report completion to its
                // activity.
                val activity = ((payload as VideoBridge).activity) as VideoActivity
                activity.onVideoCompleted()
                return
            }
            13 -> {
                val activity = ((payload as VideoBridge).activity) as VideoActivity
                activity.onVideoCompleted()
                return
            }
            14 -> {
                // Here the payload is the VideoActivity itself, which is the form the Context
                // constructor creates.
                val activity = payload as VideoActivity
                activity.onVideoCompleted()
                return
            }
            15 -> {
                val provider = payload as ScheduledEntry
                // The entry is handed to its own scheduler, which runs it.
                provider.scheduler.execute(provider)
                return
            }
            16 -> {
                // Drains the reference queue forever.
                val helper = payload as ReferenceCleaner
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued. Each reference is
                            // cast to TrackedReference and handed to the cleaner.
                            val mgmtCall = helper.referenceQueue.remove() as TrackedReference
                            helper.clean(mgmtCall)
                        }
                    } catch (e: InterruptedException) {
                        // The interrupt flag is set again and the outer loop continues, so this
                        // task never returns normally.
                        Thread.currentThread().interrupt()
                    }
                }
            }
            17 -> {
                // Fades out the reward view. The end handler with index 0 receives the activity,
                // which links this fade to what follows when it ends.
                val activity = payload as BalloonsActivity
                val tag = BalloonsActivity.TAG
                // Alpha goes from 1 to 0 with an accelerating curve; no duration is set.
                val fade = AlphaAnimation(1f, 0f)
                fade.interpolator = AccelerateInterpolator()
                val hListener = AnimationEndHandler(activity, 0)
                fade.setAnimationListener(hListener)
                // The fade is started on the reward view from the activity's binding.
                activity.binding.rewardView.startAnimation(fade)
                return
            }
            18 -> {
                // Fades the reward view back in over 3000 ms. fillAfter keeps it visible after the
                // animation ends.
                val fade = AlphaAnimation(0.0f, 1.0f)
                fade.interpolator = DecelerateInterpolator()
                fade.fillAfter = true
                fade.duration = 3000L
                val data = payload as AnimationEndHandler
                val activity = data.view as BalloonsActivity
                // The coin image is set as the view's background and a random reward as its text,
                // and the view is disabled so it cannot be tapped while the reward shows.
                activity.binding.rewardView.background = activity.getDrawable(R.drawable.coins)
                var act = data.view as BalloonsActivity
                act.binding.rewardView.startAnimation(fade)
                act = data.view as BalloonsActivity
                act.binding.rewardView.isEnabled = false
                act = data.view as BalloonsActivity
                // A random index from 0 to size minus 1 picks the reward; for example, 4 values
                // give an index from 0 to 3. An empty list makes nextInt throw
                // IllegalArgumentException, and each element must be an Int.
                val random = Random()
                val values = act.rewardValues
                val reward = (values[random.nextInt(values.size)] as Int).toString()
                act.binding.rewardView.text = reward
                act = data.view as BalloonsActivity
                act.binding.rewardView.startAnimation(fade)
                act = data.view as BalloonsActivity
                act.binding.rewardView.isEnabled = false
                // The no-argument Handler binds to the calling thread's Looper. After 1000 ms it
                // posts a BalloonBurstTask built from this runnable.
                val handler = Handler()
                // The burst task is built from this runner and reads the same payload through
                // target.
                val helper = BalloonBurstTask(this)
                handler.postDelayed(helper, 1000L)
                return
            }
            19 -> {
                val activity = payload as CaptchaActivity
                // The subtitle shows how many captchas are done out of the total. For example, a
                // total of 10 and a stored remaining count of 3 show "7 / 10".
                val remaining = activity.captchaTotal - PrefsHelper.getInt("Captcha_remaining_count")
                activity.views.subtitleText.text = "$remaining / ${activity.captchaTotal}"
                return
            }
            20 -> {
                val helper = payload as AnimationEndHandler
                // The handler's view must be a SpinMainActivity, and the dialog is created in it.
                val activity = helper.view as SpinMainActivity
                val spinCount = SpinMainActivity.spinCount
                val act = helper.view as SpinMainActivity
                val context = act
                val fullScreenDialog = Dialog(context)
                // Feature 1 removes the title bar, and ColorDrawable(0) makes the window
                // background transparent, so only the custom layout shows.
                fullScreenDialog.requestWindowFeature(1)
                fullScreenDialog.setContentView(R.layout.customdialog)
                // The dialog cannot be dismissed with back or an outside touch, so the OK button's
                // listener is the only way out.
                fullScreenDialog.setCancelable(false)
                fullScreenDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                // Each view must exist in the custom layout, because !! throws
                // NullPointerException if one is missing.
                val textView1 = fullScreenDialog.findViewById<TextView>(com.ci.ads.R.id.message)!!
                val textView2 = fullScreenDialog.findViewById<TextView>(R.id.message2)!!
                textView2.visibility = View.GONE
                val textView3 = fullScreenDialog.findViewById<TextView>(R.id.message3)!!
                textView3.visibility = View.GONE
                val okButton = fullScreenDialog.findViewById<TextView>(R.id.ok_button)!!
                // Only the first message is shown, because messages 2 and 3 are hidden above.
                textView1.text = "Hurray you won Coin 1"
                // The listener gets both the context and the dialog.
                okButton.setOnClickListener(SpinFullScreenClickListener(context, fullScreenDialog))
                fullScreenDialog.show()
                return
            }
            21 -> {
                (payload as CallbackHolder).callback.onComplete()
                return
            }
            22 -> {
                // Builds the redirect prompt when the action is "redirect" (any case) and the
                // panel is not dismissed. Any other action, or a redirect on a dismissed panel,
                // closes the panel instead.
                val adData = payload as SurveyButtonListener
                val command = adData.action
                // The action string must not be null, because equals is called on it.
                val shouldIntercept = command.equals("redirect", ignoreCase = true) && !adData.controller.dialogSuppressed
                if (shouldIntercept) {
                    // Every view and dp size uses the panel view's context, converted to pixels
                    // for the device's density.
                    val builder = AlertDialog.Builder(PopupController.contextOf(adData.controller))
                    val bodyLayout = LinearLayout(PopupController.contextOf(adData.controller))
                    bodyLayout.setBackgroundColor(Color.WHITE)
                    // The vertical body holds the bold title, a 1 dp divider, the message and a
                    // horizontal row of two buttons, in that order.
                    bodyLayout.gravity = Gravity.CENTER_HORIZONTAL

                    // This same params object sets the body's own margins and also those of the
                    // title added to it.
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 8f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 20f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 8f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 14f).toInt()
                    )
                    bodyLayout.setLayoutParams(params)
                    bodyLayout.orientation = LinearLayout.VERTICAL
                    // CENTER replaces the CENTER_HORIZONTAL set earlier, so children are centred
                    // on both axes.
                    bodyLayout.gravity = Gravity.CENTER

                    val headingTitle = TextView(PopupController.contextOf(adData.controller))
                    bodyLayout.addView(headingTitle, params)

                    headingTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    headingTitle.setTextColor(Color.BLACK)
                    headingTitle.setTypeface(headingTitle.getTypeface(), Typeface.BOLD)
                    headingTitle.setPadding(
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 14f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 14f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 14f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 4f).toInt()
                    )
                    headingTitle.text = adData.title

                    val viewFromBadge = View(PopupController.contextOf(adData.controller))
                    viewFromBadge.setBackgroundColor(Color.parseColor("#ffe6e9ee"))
                    // The divider is full width and exactly 1 dp high.
                    val liner5 = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 1f).toInt()
                    )
                    liner5.setMargins(
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 14f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 4f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 14f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 4f).toInt()
                    )
                    viewFromBadge.setLayoutParams(liner5)
                    bodyLayout.addView(viewFromBadge)

                    val decisionLine = TextView(PopupController.contextOf(adData.controller))
                    decisionLine.text = adData.message
                    val par5 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    par5.setMargins(
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 8f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 14f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 8f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 14f).toInt()
                    )
                    decisionLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    decisionLine.setPadding(
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 14f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 8f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 14f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 4f).toInt()
                    )
                    decisionLine.setTextColor(Color.BLACK)
                    decisionLine.gravity = Gravity.CENTER_HORIZONTAL
                    bodyLayout.addView(decisionLine, par5)

                    val dialogLinearLayout = LinearLayout(PopupController.contextOf(adData.controller))
                    dialogLinearLayout.orientation = LinearLayout.HORIZONTAL
                    dialogLinearLayout.setBackgroundColor(Color.WHITE)

                    // The button row's margins set here are used only through setLayoutParams,
                    // because the row is added to the body with par8 further down.
                    val par6 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    par6.setMargins(
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 8f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 4f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 14f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 8f).toInt()
                    )
                    dialogLinearLayout.setLayoutParams(par6)

                    // The cancel button gets a filled background drawn as a rounded shape, with
                    // text colours taken from the panel's fields.
                    val tvNo = TextView(PopupController.contextOf(adData.controller))
                    val par7 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    par7.setMargins(
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 8f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 0f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 0f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 20f).toInt()
                    )
                    tvNo.text = adData.cancelText
                    // This plain colour is replaced when the rounded shape is set as the
                    // background below.
                    tvNo.setBackgroundColor(Color.parseColor("#ff246df0"))
                    tvNo.setTextColor(Color.WHITE)
                    tvNo.setLayoutParams(par7)
                    tvNo.setPadding(
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 50f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 17f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 50f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 17f).toInt()
                    )
                    tvNo.gravity = Gravity.CENTER
                    // Index 0 marks the cancel (stay) button and index 1 below the confirm (redirect) button.
                    // Both listeners receive this runnable, which carries the message.
                    tvNo.setOnClickListener(DismissClickListener(this, 0))

                    val shapeNo = GradientDrawable()
                    shapeNo.setColor(Color.parseColor("#ff246df0"))
                    shapeNo.cornerRadius = 80f
                    shapeNo.setStroke(2, -1)
                    tvNo.background = shapeNo

                    // The confirm button has a white rounded shape with a thin outline, which is
                    // the reverse of the cancel button's fill.
                    val tvOk = TextView(PopupController.contextOf(adData.controller))
                    tvOk.text = adData.confirmText
                    tvOk.setPadding(
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 50f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 17f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 50f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 17f).toInt()
                    )
                    tvOk.gravity = Gravity.CENTER

                    val shapeYes = GradientDrawable()
                    shapeYes.setColor(Color.WHITE)
                    shapeYes.cornerRadius = 80f

                    shapeYes.setStroke(2, Color.parseColor("#ffe6e9ee"))
                    tvOk.background = shapeYes

                    tvOk.setTextColor(Color.BLACK)

                    // Same listener type as cancel; only the index tells the two buttons apart.
                    tvOk.setOnClickListener(DismissClickListener(this, 1))

                    // Both buttons are added with par7, so the confirm button also gets the cancel
                    // button's margins.
                    dialogLinearLayout.addView(tvNo, par7)
                    dialogLinearLayout.addView(tvOk, par7)

                    val par8 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    par8.setMargins(
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 8f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 8f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 8f).toInt(),
                        Dimensions.dpToPx(PopupController.contextOf(adData.controller), 8f).toInt()
                    )
                    bodyLayout.addView(dialogLinearLayout, par8)

                    // The dialog is stored on the panel view before it is shown, so later code can
                    // reach it through the same field.
                    builder.setView(bodyLayout)
                    adData.controller.alertDialog = builder.create()
                    adData.controller.alertDialog.show()
                } else {
                    command.equals("close", ignoreCase = true)
                    try {
                        // The panel is hidden with both flags true, and any exception from hiding
                        // is swallowed.
                        adData.controller.close(true, true)
                    } catch (ignored: Exception) {
                    }
                }
                return
            }
            23 -> {
                try {
                    val adUnit = payload.let { it as OverlayRunnable }
                    // Timers resume only when the panel has a web view; exceptions are ignored.
                    if (adUnit.controller.webView != null) adUnit.controller.webView.resumeTimers()
                } catch (ignored: Exception) {
                }
                return
            }
            24 -> {
                try {
                    val supportUi = payload as OverlayClickListener
                    // Closes the panel with both flags true, ignoring any exception.
                    supportUi.controller.close(true, true)
                } catch (ignored: Exception) {
                }
                return
            }
            25 -> {
                try {
                    // Reloads the web view's current page when there is one and it is not empty; a
                    // null or empty value does nothing.
                    val live = (payload as OverlayClickListener).controller.webView
                    val currentJs = live.pendingScript
                    if (currentJs != null) {
                        // The value passed below is read again from the web view rather than taken
                        // from currentJs.
                        if (currentJs.length > 0) {
                            live.runScript(live.pendingScript)
                        }
                    }
                } catch (ignored: Exception) {
                }
                return
            }
            26 -> {
                val observer = payload as ClickBinder
                // Attaches the stored listener to the stored view.
                observer.view.setOnClickListener(observer.listener)
                return
            }
            else -> {
                // Fallback for any taskId with no branch: payload must be a no-argument function,
                // and its result is discarded.
                val work = payload as Function0<*>
                work.invoke()
                return
            }
        }
    }
}

/*
 * Tasks 22-25 under the names they use for the survey panel's pieces: the message is the close
 * button's SurveyButtonListener; the controller is the survey panel view.
 */
private val SurveyButtonListener.controller get() = parent
/**
 * Tasks 23 to 25 reach the survey panel through the holder's overlay.
 */
private val OverlayRunnable.controller get() = overlay
private val OverlayClickListener.controller get() = overlay

/** A dismissed panel shows no redirect prompt. */
private val SurveyPanelView.dialogSuppressed: Boolean get() = isDismissed

/**
 * Both flags are passed straight through to hidePanel.
 */
private fun SurveyPanelView.close(animate: Boolean, notify: Boolean) = hidePanel(animate, notify)

/** The page that a reload shows again. */
private val SurveyWebView.pendingScript: String? get() = currentUrl

/**
 * Loads the given URL into the survey web view.
 */
private fun SurveyWebView.runScript(url: String?) = showUrl(url)

/**
 * Gathers the context lookup that task 22 repeats for every view and dp conversion.
 */
private object PopupController {
    /** The context (the activity) that the panel view was made in. */
    fun contextOf(controller: View): Context = controller.context
}
