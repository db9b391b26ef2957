package com.rentavo.presentation.features.chat

import com.rentavo.chat.transport.livekit.LiveKitConversationTransport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.ChatScreenState

/**
 * Derives whether voice capture is suspended and whether hands-free capture is active
 * for the chat screen. The session is up while the transport's `connected` is, and the transport
 * speaks while its playout flag is set. The capture suspension is the local playback's blocking
 * (its flag and `isBlockingCapture`); the mic suspension is the mic role's: the mic muted (its flag,
 * mic enabled, off) and its audio activity.
 */
@Suppress("UNCHECKED_CAST")
internal class ChatCaptureCoordinator(
    scope: CoroutineScope,
    screenState: ChatScreenState,
    session: LiveKitConversationTransport,
    transport: LiveKitConversationTransport,
    captureSuspension: ChatPlaybackState,
    micSuspension: ChatAnimationChangesHandler,
    handsFree: HandsFreeStateManager,
) {
    private val holdState = MutableStateFlow(false)

    private val micEnabled = micSuspension.secondary as StateFlow<Boolean>

    /** The mic is muted while the mic role's flag (mic enabled) is off. */
    val isMuted: StateFlow<Boolean> =
        micEnabled.map { !it }.stateIn(scope, SharingStarted.Eagerly, !micEnabled.value)

    // Downstream collectors receive the read-only StateFlow interface.
    val active: StateFlow<Boolean> = holdState.asStateFlow()

    /**
     * Any one source suspends capture; captureSuspension.state is read as a snapshot when an inner
     * source emits, and counts only while the session is connected.
     */
    private val suspensionChanges: Flow<Boolean> =
        combine(
            screenState.isPaused,
            isMuted,
            micSuspension.derived as Flow<Boolean>,
            combine(captureSuspension.isBlockingCapture, session.connected, screenState.isTyping) { changed, connected, typing ->
                (connected && captureSuspension.blockingState.value) || changed || typing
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
        combine(handsFree.handsFreeActiveFlow, suspended, transport.mutedFlow) { handsFreeActive, isSuspended, speaking ->
            handsFreeActive && !isSuspended && !speaking
        }.distinctUntilChanged()
            .stateIn(scope, SharingStarted.Eagerly, false)

    fun isHeld(): Boolean = holdState.value

    /** A capture was asked for: the hold stays until it is cleared or capture is disabled. */
    fun requestStart() {
        holdState.value = true
    }

    fun clearHold() {
        holdState.value = false
    }

    fun disable() {
        holdState.value = false
    }
}
