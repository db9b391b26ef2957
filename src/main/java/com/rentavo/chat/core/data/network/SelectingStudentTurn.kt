/*
 * Picks one of two StudentTurn implementations from a feature toggle and forwards every call to
 * it. The choice runs asynchronously in the injected scope, so start, stop and cancel suspend
 * until it is made, while two collectors copy the chosen turn's active and awaiting flows into
 * local flows that start as false.
 */
package com.rentavo.chat.core.data.network

import com.rentavo.domain.feature_toggles.TransportSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.StudentTurn

class SelectingStudentTurn(
    private val featureToggles: TransportSelection,
    private val speakerTurn: StudentTurn,
    private val fallbackTurn: StudentTurn,
    private val scope: CoroutineScope,
) : StudentTurn {

    /**
     * Decided once per instance: speakerTurn when useLiveKit is true, otherwise fallbackTurn;
     * later toggle changes do not switch it.
     */
    private val delegate: Deferred<StudentTurn> = scope.async {
        if (featureToggles.useLiveKit()) {
            AppLogger.info("student-turn-selection: LiveKit selected for this lesson")
            speakerTurn
        } else {
            AppLogger.info("student-turn-selection: WebSocket selected for this lesson")
            fallbackTurn
        }
    }

    /**
     * Reads false until the delegate is chosen and its own flow emits.
     */
    private val activeState = MutableStateFlow(false)
    override val isActive: StateFlow<Boolean> = activeState.asStateFlow()

    private val awaitingState = MutableStateFlow(false)
    override val isAwaiting: StateFlow<Boolean> = awaitingState.asStateFlow()

    /**
     * Both collectors run as long as scope does; cancelling scope stops the copying.
     */
    init {
        scope.launch {
            delegate.await().isActive.collect { activeState.value = it }
        }
        scope.launch {
            delegate.await().isAwaiting.collect { awaitingState.value = it }
        }
    }

    fun activeFlow(): Flow<Boolean> = isActive

    fun awaitingFlow(): Flow<Boolean> = isAwaiting

    override suspend fun start(isFirstTurn: Boolean, onConnectionError: () -> Unit): Result<Unit> =
        delegate.await().start(isFirstTurn, onConnectionError)

    override suspend fun stop(): Result<Unit> =
        delegate.await().stop()

    override suspend fun cancel(): Result<Unit> =
        delegate.await().cancel()
}
