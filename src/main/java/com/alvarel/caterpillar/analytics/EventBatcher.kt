/*
 * Buffers HoneycombSignal events and republishes them on eventFlow in batches. A batch is flushed
 * when the buffer reaches batchSize, or when intervalMillis passes with nothing received from the
 * channel. Construction starts two coroutines: one drains the channel through addEvent, and the
 * other selects between the channel and a timeout. Every change to pendingEvents happens under
 * mutex.
 */
package com.alvarel.caterpillar.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class EventBatcher(
    private val intervalMillis: Long = 3000L,
    private val batchSize: Int = 10,
) {
    private var pendingEvents = mutableListOf<HoneycombSignal>()

    private val scope = CoroutineScope(Dispatchers.Default)
    private val mutex = Mutex()

    private val eventChannel = Channel<HoneycombSignal>(Channel.UNLIMITED)
    /**
     * replay = 1 lets a late collector receive the last emitted event. The 10 extra slots mean
     * emit suspends only when slow collectors leave the buffer full.
     */
    val eventFlow =
        MutableSharedFlow<HoneycombSignal>(replay = 1, extraBufferCapacity = 10)

    init {
        scope.launch { collectEvents() }
        scope.launch { periodicFlush() }
    }

    private suspend fun collectEvents() {
        eventChannel.receiveAsFlow().collect { event ->
            addEvent(event)
        }
    }

    /**
     * Returns at once because the add runs in a launched coroutine, so two quick calls may not
     * land in call order.
     */
    fun addEvent(event: HoneycombSignal) {
        scope.launch {
            mutex.withLock {
                pendingEvents.add(event)
                if (pendingEvents.size >= batchSize) {
                    flushPending()
                }
            }
        }
    }

    // Flushes when a received event fills the batch, or when no event arrives within the interval
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun periodicFlush() {
        do {
            val keepRunning = select<Boolean> {
                eventChannel.onReceive { event ->
                    mutex.withLock {
                        pendingEvents.add(event)
                        if (pendingEvents.size >= batchSize) {
                            flushPending()
                        }
                    }
                    true
                }
                onTimeout(intervalMillis) {
                    mutex.withLock { flushPending() }
                    true
                }
            }
        } while (keepRunning)
    }

    /**
     * The caller must hold mutex. Swapping in a new list instead of clearing the old one leaves
     * the launched emitter sole owner of its batch, whatever later adds do.
     */
    private fun flushPending() {
        if (pendingEvents.isEmpty()) return
        val batch = pendingEvents
        pendingEvents = mutableListOf()
        scope.launch { flushBatch(batch) }
    }

    var sessionId: String = ""

    private suspend fun flushBatch(eventBatch: List<HoneycombSignal>) {
        eventBatch.forEach { event ->
            eventFlow.emit(event)
        }
    }
}
