package com.rentavo.presentation.features.chat

import unnamed.Viseme
import com.rentavo.presentation.player.PlaybackSessionHolder
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.rentavo.presentation.features.chat.AvatarStateManager
import unnamed.ChatMarker
import unnamed.ChatUiHelpers

internal class LiveAvatarVisemes(
    private val chatMarker: ChatMarker,
    private val audioStreamer: AudioStreamer,
    avatarStateManager: AvatarStateManager,
    private val playoutTracker: PlayoutTracker,
    private val playbackSessionHolder: PlaybackSessionHolder,
    private val captionController: LiveCaptionController,
) {
    /**
     * Null means no viseme is shown; playout stop returns the flow to this state.
     */
    private val _visemeFlow = ChatUiHelpers.toStateFlow<Viseme?>(null)
    val visemeFlow: StateFlow<Viseme?> = _visemeFlow.asStateFlow()

    /**
     * Clears the viseme first, because stopping captions suspends until the sync job has been
     * cancelled and joined.
     */
    suspend fun cleanupOnPlayoutStop() {
        _visemeFlow.value = null
        captionController.stop()
    }

    // While a replay is pending, a stream is dropped unless the replay yields to it as newer live audio.
    suspend fun isDroppedForReplay(id: Int?): Boolean =
        playoutTracker.replayToken != 0 && !playoutTracker.yieldReplayToNewerLive(id)
}
