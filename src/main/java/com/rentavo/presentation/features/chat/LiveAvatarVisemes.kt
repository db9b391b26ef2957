/*
 * Feeds live conversation utterances into the caption controller and clears the viseme and
 * captions when playout stops or the transport is muted. The start function launches a mute
 * watcher in the given scope, then collects message events in the calling coroutine, so it
 * suspends for as long as that stream runs. Within this class the viseme flow is only ever set
 * back to null.
 */
package com.rentavo.presentation.features.chat

import unnamed.Viseme
import com.rentavo.presentation.player.PlaybackSessionHolder
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.rentavo.presentation.features.chat.AvatarStateManager
import com.rentavo.chat.transport.livekit.LiveKitConversationTransport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.ChatMarker

internal class LiveAvatarVisemes(
    private val chatMarker: ChatMarker,
    avatarStateManager: AvatarStateManager,
    private val scope: CoroutineScope,
    private val playoutTracker: RentavoPlaybackCoordinator,
    private val playbackSessionHolder: PlaybackSessionHolder,
    private val captionController: LiveCaptionController,
) {
    private val _visemeFlow = MutableStateFlow<Viseme?>(null)
    val visemeFlow: StateFlow<Viseme?> = _visemeFlow.asStateFlow()

    /**
     * The viseme is cleared before the caption job is cancelled and joined.
     */
    suspend fun cleanupOnPlayoutStop() {
        _visemeFlow.value = null
        captionController.stop()
    }

    // While a replay is pending, a stream is dropped unless the replay yields to it as newer live audio.
    suspend fun isDroppedForReplay(id: Int?): Boolean =
        playoutTracker.hasActiveReplay && !playoutTracker.yieldReplayToNewerLive(id)

    // The transport's utterances show their captions; a muted playout clears viseme and captions.
    suspend fun start() {
        // This throws ClassCastException for any chat marker that is not the LiveKit transport.
        val transport = chatMarker as LiveKitConversationTransport
        // The mute watcher runs in its own coroutine, because the message collect below suspends
        // and would otherwise keep it from starting.
        scope.launch { transport.mutedFlow.collect { muted -> if (muted) cleanupOnPlayoutStop() } }
        transport.messageEvents.collect { utterance ->
            if (isDroppedForReplay(utterance.messageIndex)) return@collect
            captionController.start(utterance.captions)
        }
    }
}
