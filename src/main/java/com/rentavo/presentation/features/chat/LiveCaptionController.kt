package com.rentavo.presentation.features.chat

import com.rentavo.chat.core.usecase.LiveCaptionsSyncManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.withLock
import unnamed.AppSessionTracker
import unnamed.Caption
import unnamed.ChatConfig
import unnamed.ChatScope
import unnamed.ChatUiHelpers
import unnamed.LogHolder
import unnamed.MutexFactory
import unnamed.launchCoroutineWithDefaults

internal class LiveCaptionController(
    private val chatScope: ChatScope,
    private val syncManager: LiveCaptionsSyncManager,
    private val config: ChatConfig,
    private val sessionTracker: AppSessionTracker,
) {
    private val mutex = MutexFactory.create()

    /**
     * An empty string, not null, is the idle value. Reset, start, stop and updates all restore it.
     */
    private val _captionsFlow = ChatUiHelpers.toStateFlow<String?>("")
    val captionsFlow: StateFlow<String?> = _captionsFlow.asStateFlow()
    private var job: Job? = null

    suspend fun reset() {
        syncManager.resetCaptions()
        _captionsFlow.value = ""
    }

    suspend fun start(captions: List<Caption>) {
        // Waits for any earlier sync job to finish before the new captions are loaded.
        job?.cancelAndJoin()
        _captionsFlow.value = ""
        syncManager.updateCaptions(captions)

        // Syncs up to the latest end time: captions ending at 1200 and 3400 ms sync to 3400. An
        // empty list launches nothing.
        captions
            .maxOfOrNull(Caption::endTimeMillis)
            ?.let { latest ->
                job =
                    chatScope.launchCoroutineWithDefaults(config.defaultDispatcher) {
                        sessionTracker.syncCaptionsUpTo(latest)
                    }
            }
    }

    suspend fun stop() {
        job?.cancelAndJoin()
        job = null
        syncManager.resetCaptions()
        _captionsFlow.value = ""
    }

    /**
     * Only this path takes the mutex.
     */
    suspend fun stopForHandoff() {
        mutex.withLock { stop() }
    }

    /**
     * Keeps the running sync job and swaps only the caption list.
     */
    suspend fun updateLiveCaptions(captions: List<Caption>) {
        LogHolder.logger.info("Updating live captions, size ${captions.size}")
        _captionsFlow.value = ""
        syncManager.updateCaptions(captions)
    }
}
