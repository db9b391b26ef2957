package com.rentavo.avatar.integration.core.impl

import com.rentavo.avatar.visemes.core.impl.VisemesSynchronizerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class VisemeReadiness(
    private val visemeDriver: VisemesSynchronizerImpl,
    private val scope: CoroutineScope,
) {
    private var awaitJob: Job? = null
    val readyView: StateFlow<Boolean> = visemeDriver.isReady

    /**
     * Suspends until the driver reports ready; returns at once if it already is.
     */
    suspend fun awaitReady() {
        readyView.first { it }
    }

    /**
     * Cancels any start still running, so at most one start coroutine is tracked at a time.
     */
    fun start()    {
        awaitJob?.cancel()
        awaitJob = scope.launch {
            visemeDriver.start()
        }
    }

    fun release() {
        scope.launch {
            visemeDriver.releaseResources()
        }
    }
}
