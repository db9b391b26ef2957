package com.rentavo.chat.core.data.network

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.LogHolder

// Forwards queued signals to the selected transport; a failing signal is logged and the queue keeps draining.
internal suspend fun SelectingConversationTransport.drainSignalQueue() {
    // Waits until a transport is selected, so queued signals run in queue order on that one
    // transport.
    val tx = delegate.await()
    val iterator = outgoingSignals.iterator()
    while (iterator.hasNext()) {
        val signal = iterator.next()
        try {
            signal.invoke(tx)
        } catch (t: Throwable) {
            // Rethrows if this coroutine was cancelled, so cancellation stops draining instead of
            // being logged.
            currentCoroutineContext().ensureActive()
            LogHolder.e(t, "transport-selection: queued signal failed")
        }
    }
}
