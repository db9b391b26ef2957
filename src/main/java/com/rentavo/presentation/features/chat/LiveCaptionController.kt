/*
 * Turns a list of timed captions into one caption string exposed as a StateFlow. Starting cancels
 * and joins the previous sync job, clears the text, hands the captions to the sync manager and
 * launches a job that writes each emitted string into the flow. Stopping cancels jobs until no
 * newer one appears, then resets the sync manager and the text. The mutex is taken only by
 * stopForHandoff.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.core.usecase.LiveCaptionsSyncManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.Caption
import unnamed.ChatConfig
import unnamed.ChatScope
import unnamed.LiveCaptionClock
import unnamed.LogHolder

internal class LiveCaptionController(
    private val chatScope: ChatScope,
    private val syncManager: LiveCaptionsSyncManager,
    private val config: ChatConfig,
    private val sessionTracker: LiveCaptionClock,
) {
    private val mutex = Mutex()

    private val _captionsFlow = MutableStateFlow<String?>("")
    val captionsFlow: StateFlow<String?> = _captionsFlow.asStateFlow()
    private var job: Job? = null

    suspend fun reset() {
        syncManager.resetCaptions()
        _captionsFlow.value = ""
    }

    suspend fun start(captions: List<Caption>) {
        // The join comes first so the old sync job cannot write stale text after the clear below.
        job?.cancelAndJoin()
        _captionsFlow.value = ""
        syncManager.updateCaptions(captions)

        // With captions ending at 1200 ms and 3400 ms, the sync runs up to 3400. An empty list
        // launches nothing and leaves the old, cancelled job in place.
        captions
            .maxOfOrNull(Caption::endTimeMillis)
            ?.let { latest ->
                job =
                    chatScope.launch(config.default) {
                        sessionTracker.syncCaptionsUpTo(latest, syncManager, FlowCollector { _captionsFlow.value = it })
                    }
            }
    }

    suspend fun stop() {
        var current = job
        while (current != null) {
            // This join suspends, so a concurrent start can replace the job meanwhile. The loop
            // re-reads the job and cancels any newer one until it stays unchanged.
            current.cancelAndJoin()
            current = job.takeIf { it !== current }
        }
        job = null
        syncManager.resetCaptions()
        _captionsFlow.value = ""
    }

    suspend fun stopForHandoff() {
        mutex.withLock { stop() }
    }

    /**
     * This does not touch the running job, which keeps syncing only up to the end time it was
     * given.
     */
    suspend fun updateLiveCaptions(captions: List<Caption>) {
        LogHolder.logger.info("Updating live captions, size ${captions.size}")
        _captionsFlow.value = ""
        syncManager.updateCaptions(captions)
    }
}
