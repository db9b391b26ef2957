package com.rentavo.chat.core.data.network

import com.rentavo.domain.feature_toggles.TransportSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import unnamed.ChatConfig
import unnamed.CoroutineContextProvider
import unnamed.StudentTurn

/**
 * Forwards student-turn calls to one of two [StudentTurn] implementations, selected once in the
 * background from [featureToggles]. Every operation waits until that selection is available.
 */
internal class SelectingStudentTurn(
    private val featureToggles: TransportSelection,
    private val speakerTurn: StudentTurn,
    private val fallbackTurn: StudentTurn,
    coroutineContextProvider: CoroutineContextProvider,
    config: ChatConfig,
) : StudentTurn {
    private val scope = CoroutineScope(coroutineContextProvider.coroutineContext + Dispatchers.IO)

    private val delegate = scope.async {
        if (featureToggles.isEnabled()) speakerTurn else fallbackTurn
    }

    /**
     * Reports false until the delegate is chosen, then follows the delegate's own flow for as long
     * as the scope lives.
     */
    private val activeState = MutableStateFlow(false)
    override val isActive: StateFlow<Boolean> = activeState.asStateFlow()

    private val awaitingState = MutableStateFlow(false)
    override val isAwaiting: StateFlow<Boolean> = awaitingState.asStateFlow()

    init {
        scope.launch {
            activeState.emitAll(delegate.await().isActive)
        }
        scope.launch {
            awaitingState.emitAll(delegate.await().isAwaiting)
        }
    }

    /**
     * Each operation suspends until the background selection completes, then goes straight to the
     * chosen turn, without a queue.
     */
    override suspend fun stop(): Result<Unit> {
        return delegate
            .await()
            .stop()
    }

    override suspend fun start(
        useContinuous: Boolean,
        onThresholdCrossed: () -> Unit,
    ): Result<Unit> {
        return delegate
            .await()
            .start(
                useContinuous = useContinuous,
                onThresholdCrossed = onThresholdCrossed,
            )
    }

    override suspend fun cancel(): Result<Unit> {
        return delegate
            .await()
            .cancel()
    }
}
