package com.rentavo.presentation.features.chat

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.chat.transport.livekit.LiveKitConversationTransport
import com.rentavo.domain.usecase.SmoothTransitionUseCase
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import unnamed.ChatMessage
import unnamed.ChatMicroWins
import unnamed.ChatMarker
import unnamed.MicroWinAnim

// One class backs three roles: the video call mic state, the micro-win animation handler
// and the Rentavo audio activity. Each constructor fills the fields for its own role.
@Suppress("UNCHECKED_CAST")
class ChatAnimationChangesHandler {
    val primary: Any
    val secondary: Any
    val derived: Any

    /**
     * Mic-state role. The mic starts enabled. Derived is true while local or suggested-reply audio
     * is active.
     */
    constructor(localPlayer: ChatPlaybackState, suggestedAudio: SuggestedReplyAudio) {
        val micEnabled = MutableStateFlow(true)
        primary = micEnabled
        secondary = micEnabled.asStateFlow()
        derived =
            combine(localPlayer.playbackStateFlow.map { it != LocalRentavoPlayback.Idle }, suggestedAudio.isAudioActive) { localAudioActive, suggestedAudioActive ->
                localAudioActive || suggestedAudioActive
            }.distinctUntilChanged()
    }

    // Each (messageIndex, micro-win) pair is shown only once.
    suspend fun handleMicroWinAnimation(
        messages: List<ChatMessage>,
        microTarget: MicroWinAnim?,
        onShowMicroWinCard: () -> Unit,
        playMicroWinProgressionAudio: () -> Unit,
        unlockAfterMicroWin: () -> Unit,
    ) {
        // Returns without recording the pair when there is no target or no message with that
        // index, so a later call can still show it.
        microTarget ?: return
        val message = messages.find { it.messageIndex == microTarget.messageIndex } ?: return
        val messageIndex = message.messageIndex
        val microWin = microTarget.metadata
        // The pair is recorded before the card shows, so a repeat returns here. The set is never
        // cleared.
        if ((derived as LinkedHashSet<Pair<Int, ChatMicroWinInfo>>).add(Pair(messageIndex, microWin)).not()) return

        onShowMicroWinCard.invoke()
        (primary as AnalyticsImpl).trackEvent(ChatMicroWins(messageIndex, microWin.type.value), null)

        // The progression audio is a lesson sound effect: it plays only when those can play, as
        // every other chat cue (ChatSoundPlayer).
        if ((secondary as SmoothTransitionUseCase).canPlayLessonSoundEffects()) {
            playMicroWinProgressionAudio.invoke()
            // Unlock waits 2 s only when progression audio plays. Otherwise it unlocks
            // immediately.
            delay(2000L.milliseconds)
        }
        unlockAfterMicroWin.invoke()
    }

    /**
     * Rentavo-audio role. This uses the same rule as its derived flow: remote audio, or local
     * playback other than Idle.
     */
    fun isRentavoAudioActive(): Boolean =
        (primary as LiveKitConversationTransport).mutedFlow.value ||
            (secondary as ChatPlaybackState).playbackStateFlow.value != LocalRentavoPlayback.Idle

    fun setBlocking(blocking: Boolean) {
        (primary as MutableStateFlow<Boolean>).value = !blocking
    }

    constructor(analytics: AnalyticsImpl, soundEffects: SmoothTransitionUseCase) {
        primary = analytics
        secondary = soundEffects
        derived = LinkedHashSet<Pair<Int, ChatMicroWinInfo>>()
    }

    constructor(transport: ChatMarker, localPlayer: ChatPlaybackState) {
        primary = transport
        secondary = localPlayer
        // The remote side's audio is the LiveKit transport's playout flag (tutor playout start to end).
        val remoteAudioActive = (transport as LiveKitConversationTransport).mutedFlow
        val playback = localPlayer.playbackStateFlow
        derived =
            combine(remoteAudioActive, playback) { isRemoteActive, localPlayback ->
                isRemoteActive || localPlayback != LocalRentavoPlayback.Idle
            }.distinctUntilChanged()
    }
}
