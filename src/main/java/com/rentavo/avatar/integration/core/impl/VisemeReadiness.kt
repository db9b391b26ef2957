package com.rentavo.avatar.integration.core.impl

import com.rentavo.avatar.visemes.core.impl.VisemesSynchronizerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.ChatConfig

/**
 * Readiness barrier: becomes ready once the viseme driver's load job has completed.
 */
internal class VisemeReadiness(
    private val visemeDriver: VisemesSynchronizerImpl,
    private val scope: CoroutineScope,
    private val config: ChatConfig,
) {
    private val ready = MutableStateFlow(false)
    val readyView: StateFlow<Boolean> = ready

    var awaitJob: Job? = null
        private set

    /** Waits for the viseme driver's load job, then publishes readiness. */
    suspend fun awaitReady() {
        // join also returns when the load job failed or was cancelled, so readiness becomes true
        // in those cases too. The load job completes with the driver's first preloaded batch.
        visemeDriver.loopJob.join()
        ready.value = true
    }

    /** Starts waiting for readiness, cancelling any earlier wait. */
    fun start() {
        // Only one readiness wait runs at a time.
        awaitJob?.cancel()
        awaitJob = scope.launch { awaitReady() }
    }

    /**
     * Cancels the readiness wait, clears readiness and releases the viseme driver in a
     * separate scope rather than the session's.
     */
    fun release() {
        awaitJob?.cancel()
        ready.value = false
        // A new scope, so this release is not cancelled along with the session's scope.
        CoroutineScope(config.default).launch { visemeDriver.releaseResources() }
    }
}
