/*
 * Covers the roles ActionModeWrapper takes depending on its constructor. It can wrap a support
 * action mode for a framework ActionMode.Callback, run a coroutine actor over a message channel,
 * or act as a serial task queue. It can also serve as a cached OneSignal outcome selector factory
 * or as an emoji metadata repository. heard is synchronized because queued tasks write to it while
 * the test thread polls.
 */
package app.ui

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.StandaloneActionMode
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionBarContextView
import app.task.PendingTask
import cache.Channel
import com.onesignal.OneSignalComponent
import glyph.GlyphNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import messaging.CompletionHandler
import messaging.MessageConsumer
import messaging.ReceiveRequest
import messaging.UndeliveredHandler
import metadata.MetadataTable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import selection.DefaultSelector
import selection.EnabledSelector
import storage.StoreHelper
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.CancellationException

@RunWith(RobolectricTestRunner::class)
class ActionModeWrapperLibraryKindsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val heard = Collections.synchronizedList(ArrayList<Any?>())

    @Test
    fun aSupportActionModeReachesTheFrameworkCallbackThroughOneWrapperPerModeAndMenu() {
        val calls = HashMap<String, Array<Any?>>()
        // The proxy records the last arguments of each callback method by name and returns true
        // for any non-void method, so all three boolean calls succeed.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActionMode.Callback::class.java)) { _, method, args ->
            calls[method.name] = args
            if (method.returnType == Void.TYPE) null else true
        } as ActionMode.Callback
        val wrapper = ActionModeWrapper(context, callback)
        val menu = MenuBuilder(context).apply { add("Copy") }
        val mode = StandaloneActionMode(context, ActionBarContextView(context), null, false)
        assertTrue(wrapper.createActionMode(mode, menu) && wrapper.prepareActionMode(mode, menu) && wrapper.clickActionItem(mode, menu.getItem(0)))
        wrapper.destroyActionMode(mode)
        // The framework callback receives a HomeCoinsFallbackCallback wrapping the support mode.
        // The same instance is passed to every later call, so one wrapper exists per mode.
        val framework = calls["onCreateActionMode"]!![0] as HomeCoinsFallbackCallback
        assertSame(mode, framework.wrappedMode)
        for (name in listOf("onPrepareActionMode", "onActionItemClicked", "onDestroyActionMode")) assertSame(framework, calls[name]!![0])
        // Create and prepare receive the same menu object, which shows the menu wrapper is cached
        // rather than rebuilt.
        assertSame(calls["onCreateActionMode"]!![1], calls["onPrepareActionMode"]!![1])
        assertEquals("Copy", (calls["onCreateActionMode"]!![1] as Menu).getItem(0).title)
        assertEquals("Copy", (calls["onActionItemClicked"]!![1] as MenuItem).title)
    }

    @Test
    fun anActorConsumesItsMessagesInOrderAndHandsBackTheQueuedOnesWhenItsScopeEnds() {
        // The Unconfined dispatcher runs each consume call immediately inside awaitNext, so the
        // order in heard follows the sends.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val actor = ActionModeWrapper(scope, CompletionHandler { heard.add("ended") }, UndeliveredHandler { message, _ -> heard.add("undelivered $message") },
            object : MessageConsumer {
                override suspend fun consume(message: ReceiveRequest) {
                    heard.add("$message")
                    // "slow" suspends until cancellation, so "queued" stays buffered in the
                    // channel and is never consumed.
                    if ("$message" == "slow") awaitCancellation()
                }
            })
        val messages = listOf("first", "slow", "queued").map { object : ReceiveRequest { override fun toString() = it } }
        messages.forEach(actor::awaitNext)
        scope.cancel()
        // Cancelling the scope runs the completion handler first, then passes each buffered
        // message to the undelivered handler.
        assertEquals(listOf("first", "slow", "ended", "undelivered queued"), heard)
        assertThrows(CancellationException::class.java) { actor.awaitNext(messages[0]) }
    }

    @Test
    fun theSerialQueueRunsItsTasksOneAfterAnother() {
        val queue = ActionModeWrapper(11)
        val tasks = listOf("first", "second").map { name ->
            object : PendingTask() {
                override fun doInBackground(vararg params: Void?): Any? = heard.add(name)
            }
        }
        tasks.forEach(queue::enqueue)
        // mAsSupportMenu holds the running task: the first enqueued task starts at once while the
        // second waits.
        assertSame(tasks[0], queue.mAsSupportMenu)
        // Polls up to 200 times, 10 ms apart, idling the main looper each time so work posted
        // there can run until no task is active.
        repeat(200) {
            if (queue.mAsSupportMenu != null) {
                Thread.sleep(10)
                ShadowLooper.idleMainLooper()
            }
        }
        // Appending the final active task checks both the run order and that the queue ends empty.
        assertEquals(listOf("first", "second", null), heard + queue.mAsSupportMenu)
    }

    @Test
    fun theOutcomeSelectorIsKeptWhileTheServiceStateHoldsAndRebuiltWhenItChanges() {
        val preferences = context.getSharedPreferences("outcomes", 0)
        val none = object : OneSignalComponent {}
        val factory = ActionModeWrapper(none, none, StoreHelper(preferences), none)
        // With no OUTCOMES_V2 flag stored, the factory builds a DefaultSelector on service version
        // 0. It returns that same object while the state holds.
        val original = factory.getSelector()
        assertTrue(original is DefaultSelector && original.service.version == 0)
        assertSame(original, factory.getSelector())
        // commit writes synchronously, so the next getSelector sees the changed state and builds
        // an EnabledSelector on version 1.
        preferences.edit().putBoolean(Channel.OUTCOMES_V2, true).commit()
        val newer = factory.getSelector()
        assertTrue(newer is EnabledSelector && newer.service.version == 1)
        assertSame(newer, factory.getSelector())
    }

    @Test
    fun theEmojiMetadataIsFiledByItsCodepointsAndAnEntryWithoutOneIsRefused() {
        // Each entry is filed in a trie keyed by its codepoint sequence: one level down for a
        // single codepoint, two levels for a pair.
        val table = MetadataTable(intArrayOf(0xF0000, 0xF0001), arrayOf(intArrayOf(0x1F44D), intArrayOf(0x1F1EE, 0x1F1F3)))
        val repo = ActionModeWrapper(null, table)
        val root = repo.mWrappedToSupportMenu as GlyphNode
        assertEquals(0xF0000, root.get(0x1F44D)!!.entry!!.codepoint())
        assertEquals(0xF0001, root.get(0x1F1EE)!!.get(0x1F1F3)!!.entry!!.codepoint())
        // mContext holds the entries' own codepoints as UTF-16 chars in table order; each value
        // here takes a surrogate pair.
        assertEquals(String(Character.toChars(0xF0000)) + String(Character.toChars(0xF0001)), String(repo.mContext as CharArray))
        assertEquals("invalid metadata codepoint length", assertThrows(IllegalArgumentException::class.java) {
            ActionModeWrapper(null, MetadataTable(intArrayOf(1), arrayOf(intArrayOf())))
        }.message)
    }
}
