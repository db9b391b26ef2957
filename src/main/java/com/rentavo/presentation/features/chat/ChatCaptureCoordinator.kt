package com.rentavo.presentation.features.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import unnamed.ChatScreenState
import unnamed.ChatTransport

/**
 * Derives whether voice capture is suspended and whether hands-free capture is active
 * for the chat screen.
 */
internal class ChatCaptureCoordinator(
    scope: CoroutineScope,
    screenState: ChatScreenState,
    session: ChatSession,
    transport: ChatTransport,
    captureSuspension: CaptureSuspension,
    micSuspension: CaptureSuspension,
    handsFree: HandsFreeStateManager,
) {
    private val holdState = MutableStateFlow(false)

    // Downstream collectors receive the read-only StateFlow interface.
    val active: StateFlow<Boolean> = holdState.asStateFlow()

    /**
     * Any one source suspends capture; captureSuspension.state is read as a snapshot when an inner
     * source emits, and counts only while the session is connected.
     */
    private val suspensionChanges: Flow<Boolean> =
        combine(
            screenState.isPaused,
            micSuspension.state,
            micSuspension.changes,
            combine(captureSuspension.changes, session.state, screenState.isTyping) { changed, connected, typing ->
                (connected && captureSuspension.state.value) || changed || typing
            },
            combine(screenState.isMenuOpen, screenState.isDialogOpen) { menuOpen, dialogOpen ->
                menuOpen || dialogOpen
            },
        ) { paused, micHeld, micChanged, captureHeld, overlayOpen ->
            paused || micHeld || micChanged || captureHeld || overlayOpen
        }.distinctUntilChanged()

    /**
     * Starts as true, so capture counts as suspended until every combined source has emitted once.
     */
    val suspended: StateFlow<Boolean> = suspensionChanges.stateIn(scope, SharingStarted.Eagerly, true)

    /**
     * Active only with hands-free enabled, nothing suspending capture and the transport not
     * speaking; starts false until the sources emit.
     */
    val isHandsFreeCaptureActive: StateFlow<Boolean> =
        combine(handsFree.handsFreeActiveFlow, suspended, transport.isSpeaking) { handsFreeActive, isSuspended, speaking ->
            handsFreeActive && !isSuspended && !speaking
        }.distinctUntilChanged()
            .stateIn(scope, SharingStarted.Eagerly, false)

    fun isHeld(): Boolean = holdState.value

    fun clearHold() {
        holdState.value = false
    }

    fun disable() {
        holdState.value = false
    }
}
