/*
 * Arms a recovery watchdog whenever the controller's public state reports engaged lip sync, and
 * disarms it on Disengaged. The mutex guards the job and the token, which both the state collector
 * and each delayed watchdog read or write.
 */
package com.rentavo.avatar.integration.core.impl

import com.rentavo.avatar.ml.core.impl.controller.AvatarControllerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private class MlAvatarSession(
    private val controller: PublicAvatarController,
    private val scope: CoroutineScope
) {
    private val engageWatchdogMutex = Mutex()
    private var engageWatchdogJob: Job? = null
    private var engageWatchdogToken: Long = 0L

    /**
     * Collects the concrete controller's state. While lip sync is engaged a watchdog is armed that
     * asks the controller to recover after [ComicPipelineDefaults.ENGAGE_WATCHDOG_MS]; a Disengaged
     * state cancels it. A newer engage supersedes an older watchdog through [engageWatchdogToken].
     */
    private suspend fun observeControllerState(concrete: AvatarControllerImpl) {
        concrete.publicState.collect { state ->
            when {
                state is AvatarEngineState.LipSync && state.lipSyncState is LipSyncState.Engaged -> {
                    engageWatchdogMutex.withLock {
                        engageWatchdogJob?.cancel()
                        // Each engage increments the token, so a watchdog that outlives a newer
                        // engage sees a mismatch after its delay and does nothing.
                        val token = ++engageWatchdogToken
                        engageWatchdogJob = scope.launch {
                            delay(ComicPipelineDefaults.ENGAGE_WATCHDOG_MS)
                            // Recovery happens only when the injected controller is an
                            // AvatarControllerImpl; otherwise the cast yields null and the call is
                            // skipped.
                            if (engageWatchdogMutex.withLock { token == engageWatchdogToken }) {
                                (controller as? AvatarControllerImpl)?.recoverLipSyncFailureForDiagnostics(controller.publicState)
                            }
                        }
                    }
                }
                state is AvatarEngineState.Disengaged -> {
                    engageWatchdogMutex.withLock {
                        // Waits for the cancelled watchdog to finish before clearing the job, so
                        // it is no longer running when this branch returns.
                        engageWatchdogJob?.cancelAndJoin()
                        engageWatchdogJob = null
                    }
                }
                else -> Unit
            }
        }
    }
}
