/*
 * Each constructor picks an mType and fills four untyped slots (mCallback, mContext,
 * mWrappedToSupportMenu, mAsSupportMenu) with the objects one role needs, and each method then
 * casts those slots back to the types its own constructor stored. Type 0 adapts support action
 * modes and menus to a framework ActionMode.Callback, caching one wrapper per mode and per menu.
 * Type 2 feeds a message channel and launches one consumer coroutine on the first send. Type 11
 * runs queued tasks one after another on a single-thread executor. Other constructors send the
 * login request, pick a selector, build a glyph lookup table or hold bound views. Calling a method
 * on an instance built by a constructor for another role makes its casts fail.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.callback.LoginResponseHandler
import app.callback.LoginResponseHandler2
import app.task.PendingTask
import cache.Channel
import channel.ChannelClosedException
import channel.ClosedResult
import channel.FailedResult
import channel.MessageChannel
import androidx.collection.SimpleArrayMap
import com.sysara.getcoinseasily.R
import com.sysara.getcoinseasily.activity.LoginActivity
import com.sysara.getcoinseasily.activity.NoNetworkActivity
import com.sysara.getcoinseasily.ads.CommanListener
import com.sysara.getcoinseasily.service.CallApi
import com.onesignal.OneSignalComponent
import glyph.GlyphEntry
import glyph.GlyphNode
import helpers.ViewFinder
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.core.internal.view.SupportMenuItem
import messaging.CompletionHandler
import messaging.CompletionListener
import messaging.ConsumeMessages
import messaging.MessageConsumer
import messaging.ReceiveRequest
import messaging.UndeliveredHandler
import metadata.MetadataTable
import kotlinx.coroutines.Job
import scope.WorkJobKey
import kotlinx.coroutines.CoroutineScope
import selection.DefaultSelector
import selection.EnabledSelector
import selection.Selector
import selection.SelectorService
import solver.ObjectPool
import androidx.constraintlayout.solver.SolverVariable
import storage.StoreHelper
import support.Helpers
import app.callbacks.AppUtils
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared holder for several unrelated helpers; [mType] tells which one an instance serves
 * and how the untyped fields are to be read.
 */
class ActionModeWrapper : CompatActionModeCallback, CommanListener<Any?>, WrapperSlots {

    /**
     * Fixed by the constructor: 0, 2, 3 and 12 are set directly, 9 comes from bind, and the
     * type-only and login constructors take the caller's value.
     */
    @JvmField
    val mType: Int
    /**
     * Assigned by every constructor, so it can be a val; it holds the callback, scope, request
     * params, logger, pool, queue, metadata table or root view, depending on mType.
     */
    override val mCallback: Any?
    override var mContext: Any?
        get() = context
        set(value) { context = value }
    /**
     * Backed by pending, so Kotlin code and Java callers share one value.
     */
    override var mWrappedToSupportMenu: Any?
        get() = pending
        set(value) { pending = value }
    /**
     * Backed by state; for types 11 and 12 it starts null and is filled later by runNextTask or
     * getSelector.
     */
    override var mAsSupportMenu: Any?
        get() = state
        set(value) { state = value }

    /** mContext, mWrappedToSupportMenu and mAsSupportMenu under the names that Java callers read. */
    @JvmField
    var context: Any? = null
    @JvmField
    var pending: Any? = null
    @JvmField
    var state: Any? = null

    /**
     * Type 2 starts with the counter at 0, so the first awaitNext call is the one that launches
     * the consumer.
     */
    constructor(
        scope: CoroutineScope,
        onComplete: CompletionHandler,
        onUndeliveredElement: UndeliveredHandler,
        consumeMessage: MessageConsumer
    ) {
        mType = 2
        mCallback = scope
        mContext = consumeMessage
        mWrappedToSupportMenu = Helpers.newChannel(Int.MAX_VALUE, null, 6)
        mAsSupportMenu = AtomicInteger(0)
        // A completion listener is registered only when the scope's context has a job under
        // WorkJobKey.KEY; with no such job, onComplete and onUndeliveredElement are never hooked
        // up here.
        val job = scope.coroutineContext[WorkJobKey.KEY] as Job?
        if (job != null) {
            job.invokeOnCompletion(CompletionListener(onComplete, 0, this, onUndeliveredElement))
        }
    }

    /**
     * Type 0 only: the callback receives the cached framework wrappers of the support mode and
     * menu, not the support objects themselves.
     */
    override fun prepareActionMode(mode: CompatActionMode, menu: MenuBuilder): Boolean {
        return (mCallback as ActionMode.Callback).onPrepareActionMode(getWrapper(mode), getMenu(menu))
    }

    /**
     * Sends the element to the channel and starts the consumer when the first message arrives.
     */
    fun awaitNext(element: ReceiveRequest) {
        // A closed channel rethrows its cause, or a ChannelClosedException when it has none; any
        // other failed send stops at the check below with IllegalStateException.
        val result = (mWrappedToSupportMenu as MessageChannel).trySend(element)
        if (result is ClosedResult) {
            throw result.cause ?: ChannelClosedException("Channel was closed normally")
        }
        check(result !is FailedResult)
        // getAndIncrement returns the old count, so only the call that moves it from 0 to 1
        // launches ConsumeMessages; the second call sees 1 and only increments.
        if ((mAsSupportMenu as AtomicInteger).getAndIncrement() == 0) {
            ViewFinder.launch(mCallback as CoroutineScope, null, null, ConsumeMessages(this, null), 3)
        }
    }

    /**
     * Adds a [PendingTask] to the queue and starts it right away when no task is running.
     */
    fun enqueue(task: PendingTask) {
        // The task is given this instance as its runner before it enters the deque.
        task.runner = this
        (mWrappedToSupportMenu as ArrayDeque<PendingTask>).add(task)
        // mAsSupportMenu holds the running task and is null when idle; a task added while another
        // runs waits in the deque until runNextTask is called again.
        if ((mAsSupportMenu as PendingTask?) == null) {
            runNextTask()
        }
    }

    override fun destroyActionMode(mode: CompatActionMode) {
        (mCallback as ActionMode.Callback).onDestroyActionMode(getWrapper(mode))
    }

    /**
     * Both branches send request 1045 with the params map from mCallback and differ only in the
     * response handler and in whether the loader is dismissed when offline.
     */
    fun postUserData(firebaseId: String?, isSuccess: Boolean) {
        val type = mType
        val params = mCallback
        when (type) {
            4 -> {
                // Offline, type 4 opens NoNetworkActivity without dismissing the loader.
                if (AppUtils.isNetworkAvailable((mAsSupportMenu as LoginActivity).activityContext)) {
                    try {
                        // firebase_id is added to the request params only when isSuccess is true.
                        if (isSuccess) {
                            (params as HashMap<String, String?>)["firebase_id"] = firebaseId
                        }
                        CallApi().handleData(
                            (mAsSupportMenu as LoginActivity).activityContext,
                            1045,
                            params as HashMap<String, String?>,
                            LoginResponseHandler(this)
                        )
                    } catch (ex: Exception) {
                        // Any exception from building or sending the request dismisses the loader
                        // so the screen does not stay blocked.
                        ex.printStackTrace()
                        (mAsSupportMenu as LoginActivity).loader.dismiss()
                        ex.message
                        ex.localizedMessage
                    }
                } else {
                    (mAsSupportMenu as LoginActivity).startActivity(
                        Intent((mAsSupportMenu as LoginActivity).activityContext, NoNetworkActivity::class.java)
                    )
                }
            }

            else -> {
                // Offline, this branch dismisses the loader before opening NoNetworkActivity.
                if (AppUtils.isNetworkAvailable((mAsSupportMenu as LoginActivity).activityContext)) {
                    try {
                        if (isSuccess) {
                            (params as HashMap<String, String?>)["firebase_id"] = firebaseId
                        }
                        CallApi().handleData(
                            (mAsSupportMenu as LoginActivity).activityContext,
                            1045,
                            params as HashMap<String, String?>,
                            LoginResponseHandler2(this)
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        (mAsSupportMenu as LoginActivity).loader.dismiss()
                        ex.message
                        ex.localizedMessage
                    }
                } else {
                    (mAsSupportMenu as LoginActivity).loader.dismiss()
                    (mAsSupportMenu as LoginActivity).startActivity(
                        Intent((mAsSupportMenu as LoginActivity).activityContext, NoNetworkActivity::class.java)
                    )
                }
            }
        }
    }

    /**
     * Polls the queue and executes the next task, if any.
     */
    override fun runNextTask() {
        // poll returns null on an empty deque; storing that null marks the queue idle, so the next
        // enqueue starts its task at once.
        val task = (mWrappedToSupportMenu as ArrayDeque<PendingTask>).poll()
        mAsSupportMenu = task
        if (task != null) {
            // The executor has one thread, so at most one task runs at a time.
            task.executeOnExecutor(mContext as ThreadPoolExecutor)
        }
    }

    /**
     * Type 0 forwards creation the same way as prepareActionMode, through the same cached
     * wrappers.
     */
    override fun createActionMode(mode: CompatActionMode, menu: MenuBuilder): Boolean {
        return (mCallback as ActionMode.Callback).onCreateActionMode(getWrapper(mode), getMenu(menu))
    }

    fun getMenu(supportMenu: MenuBuilder): Menu {
        // One Menu wrapper is cached per MenuBuilder, so repeated prepare and create calls see the
        // same wrapper.
        var menu = (mAsSupportMenu as SimpleArrayMap<Any?, Any?>).get(supportMenu) as Menu?
        if (menu == null) {
            menu = MenuWrapperICS(mContext as Context, supportMenu)
            (mAsSupportMenu as SimpleArrayMap<Any?, Any?>).put(supportMenu, menu)
        }
        return menu
    }

    /**
     * The cached selector is reused only while it matches the channel's current enabled state. For
     * example, a cached DefaultSelector with the channel now enabled is replaced by a new
     * EnabledSelector. With no cached selector, one is always created.
     */
    fun getSelector(): Selector {
        val selector: Selector
        if ((mAsSupportMenu as Selector?) != null) {
            val cache = mWrappedToSupportMenu as Channel
            if (!cache.isEnabled()) {
                val current = mAsSupportMenu as Selector
                if (current is DefaultSelector) {
                    return current
                }
            }
            if (cache.isEnabled()) {
                val current = mAsSupportMenu as Selector
                if (current is EnabledSelector) {
                    return current
                }
            }
            selector = createSelector()
        } else {
            selector = createSelector()
        }
        mAsSupportMenu = selector
        return selector
    }

    /**
     * Called with the Firebase id as the value, which must be a String or null for the cast to
     * hold; every type ends in postUserData.
     */
    override fun result(value: Any?, isSuccess: Boolean) {
        when (mType) {
            4 -> postUserData(value as String?, isSuccess)
            else -> postUserData(value as String?, isSuccess)
        }
    }

    /**
     * Wrappers are matched by identity (===) on wrappedMode, so each support mode gets exactly one
     * wrapper; unmatched modes append a new one, and this method removes none.
     */
    fun getWrapper(mode: CompatActionMode): HomeCoinsFallbackCallback {
        val wrappers = mWrappedToSupportMenu as ArrayList<HomeCoinsFallbackCallback?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.wrappedMode === mode) {
                return wrapper
            }
        }
        val wrapper = HomeCoinsFallbackCallback(mContext as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * The item is cast to SupportMenuItem, and a new MenuItemWrapperICS is built on each click,
     * while modes and menus come from the caches.
     */
    override fun clickActionItem(mode: CompatActionMode, item: MenuItem): Boolean {
        return (mCallback as ActionMode.Callback).onActionItemClicked(
            getWrapper(mode),
            MenuItemWrapperICS(mContext as Context, item as SupportMenuItem)
        )
    }

    /**
     * The channel's enabled flag chooses EnabledSelector with SelectorService flag 1 or
     * DefaultSelector with flag 0; the logger and API client are passed in either way.
     */
    fun createSelector(): Selector {
        val cache = mWrappedToSupportMenu as Channel
        val enabled = cache.isEnabled()
        val apiClient = mContext
        val logger = mCallback
        return if (enabled) {
            EnabledSelector(logger as OneSignalComponent, cache, SelectorService(apiClient as OneSignalComponent, 1))
        } else {
            DefaultSelector(logger as OneSignalComponent, cache, SelectorService(apiClient as OneSignalComponent, 0))
        }
    }

    /**
     * Used by bind with type 9; it only stores the root and child views.
     */
    constructor(rootView: ViewGroup?, imgGif: Any?, txtCountinue: Any?, txtWinCoin: View?, type: Int) {
        mType = type
        mCallback = rootView
        mContext = imgGif
        mWrappedToSupportMenu = txtCountinue
        mAsSupportMenu = txtWinCoin
    }

    /**
     * The activity goes in mAsSupportMenu, where postUserData reads it for its context, loader and
     * startActivity.
     */
    constructor(
        activity: LoginActivity?,
        params: HashMap<String, String?>?,
        mobileNumber: String?,
        loginReply: Any?,
        type: Int
    ) {
        mType = type
        mAsSupportMenu = activity
        mCallback = params
        mContext = mobileNumber
        mWrappedToSupportMenu = loginReply
    }

    /**
     * Type 12 leaves mAsSupportMenu null, so the first getSelector call creates the selector.
     */
    constructor(
        logger: OneSignalComponent,
        apiClient: OneSignalComponent,
        store: StoreHelper?,
        preferences: OneSignalComponent?
    ) {
        mType = 12
        mCallback = logger
        mContext = apiClient
        // These !! checks throw NullPointerException when store or preferences is null.
        mWrappedToSupportMenu = Channel(logger, store!!, preferences!!)
    }

    constructor(type: Int) {
        mType = type
        // Every type except 11 gets three pools of 256 and 32 empty SolverVariable slots.
        if (type != 11) {
            mCallback = ObjectPool(256, 0)
            mContext = ObjectPool(256, 0)
            mWrappedToSupportMenu = ObjectPool(256, 0)
            mAsSupportMenu = arrayOfNulls<SolverVariable>(32)
        } else {
            mWrappedToSupportMenu = ArrayDeque<PendingTask>()
            mAsSupportMenu = null
            // The single worker thread takes its work from this same queue, also kept in
            // mCallback, and is allowed to time out after one second idle.
            val queue = LinkedBlockingQueue<Runnable>()
            mCallback = queue
            mContext = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
        }
    }

    /**
     * Type 3 gives every metadata entry two chars in mContext, enough for one surrogate pair. For
     * example, entry 2 writes its codepoint at index 4, as one char for a BMP codepoint or two for
     * a supplementary one.
     */
    constructor(typeface: Typeface?, metadataTable: MetadataTable) {
        mType = 3
        mAsSupportMenu = typeface
        mCallback = metadataTable
        mWrappedToSupportMenu = GlyphNode(1024)
        mContext = CharArray(metadataTable.entryCount() * 2)
        val count = metadataTable.entryCount()
        for (i in 0 until count) {
            val entry = GlyphEntry(this, i)
            Character.toChars(entry.codepoint(), mContext as CharArray, i * 2)
            // Each entry needs a codepoint length of at least 1, because it is inserted over the
            // index range 0 to length - 1.
            Helpers.checkArgument(entry.codepointsLength() > 0, "invalid metadata codepoint length")
            (mWrappedToSupportMenu as GlyphNode).put(entry, 0, entry.codepointsLength() - 1)
        }
    }

    /**
     * Type 0 starts with an empty mode-wrapper list and an empty menu map, which getWrapper and
     * getMenu fill as they are used.
     */
    constructor(context: Context?, callback: ActionMode.Callback?) {
        mType = 0
        mContext = context
        mCallback = callback
        mWrappedToSupportMenu = ArrayList<HomeCoinsFallbackCallback?>()
        mAsSupportMenu = SimpleArrayMap<Any?, Any?>()
    }

    companion object {

        /**
         * Looks up three children in order. id always names the last one tried, so the exception
         * reports the first missing view; if txtCountinue is absent, it names txtCountinue. The
         * root must be a RelativeLayout.
         */
        @JvmStatic
        fun bind(rootView: View): ActionModeWrapper {
            var id = R.id.iv_gifIcon
            val imgGif = ViewFinder.findChildViewById(R.id.iv_gifIcon, rootView) as LinearLayout?
            if (imgGif != null) {
                id = R.id.txtCountinue
                val txtCountinue = ViewFinder.findChildViewById(R.id.txtCountinue, rootView) as TextView?
                if (txtCountinue != null) {
                    id = R.id.txtWinCoin
                    val txtWinCoin = ViewFinder.findChildViewById(R.id.txtWinCoin, rootView) as TextView?
                    if (txtWinCoin != null) {
                        return ActionModeWrapper(rootView as RelativeLayout, imgGif, txtCountinue, txtWinCoin, 9)
                    }
                }
            }
            val missingId = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }
}
