/*
 * Decides whether the chat should start recording on its own and whether server-side VAD is in
 * effect. shouldAutoRecord runs gates in a fixed order: the mic switch, then the first blocking
 * reason found, then whether VAD is unavailable, then the hands-free mode and the editor state.
 * isServerVadActive waits for the hands-free state to settle before it reads mode and
 * availability. serverVadRequested wraps that check as a flow that emits one value each time it is
 * collected.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.core.di.TransportSessionCapabilitiesProvider
import com.rentavo.chat.core.repository.ChatRepositoryImpl
import com.rentavo.chat.transport.api.VadControl
import com.rentavo.presentation.player.PlaybackSessionHolder as AudioPlayer
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import unnamed.CaptureTarget
import unnamed.EditorIdle
import unnamed.EditorSending
import unnamed.EditorTyping
import unnamed.ConnectedState
import unnamed.DisconnectedState
import unnamed.IdleOverlayState
import unnamed.Logger
import unnamed.RentavoResponse
import unnamed.MessageEditor
import unnamed.RecordingState
import unnamed.ChatSuggestion
import unnamed.VideoCallTarget

class CapturePolicyImpl internal constructor(
    val inputState: KeyboardController,
    val recordingState: RecordingState,
    val audioPlayer: AudioPlayer,
    internal val vadState: HandsFreeStateManager,
    val controlSource: TransportSessionCapabilitiesProvider,
    val rentavoAudioActivity: ChatAnimationChangesHandler,
    val micState: ChatAnimationChangesHandler,
    val suggestedAudio: SuggestedReplyAudio,
    val videoCallController: AvatarStateManager,
    val editorState: MessageEditor,
    val chatState: ChatRepositoryImpl,
) {
    /**
     * Cold flow: every collector triggers a fresh check and receives exactly one value.
     */
    val serverVadRequested = flow { emit(isServerVadActive()) }

    suspend fun isServerVadActive(): Boolean {
        // When VAD is not server-controlled, this returns false at once without waiting on
        // hands-free state.
        if (controlSource.current().vadControl != VadControl.Server) {
            return false
        }
        // The wait means mode and availability are read after any pending hands-free change has
        // been applied.
        vadState.awaitSettled()
        val mode = vadState.uiState.value.mode
        val isVadUnavailable = vadState.isVadUnavailable.value
        return mode is ConnectedState && !isVadUnavailable
    }

    /**
     * micState.secondary is declared as Any, so it is cast to StateFlow<Boolean>, the type the
     * mic-state role stores there.
     */
    @Suppress("UNCHECKED_CAST")
    fun shouldAutoRecord(
        isPlaybackActive: Boolean,
        targetMode: CaptureTarget,
    ): Boolean {
        val messages = chatState.messages
        // Hard gate: mic disabled → never auto-record.
        if ((micState.secondary as StateFlow<Boolean>).value.not()) {
            Logger.info("auto-recording skipped: mic disabled")
            return false
        }

        // Audio from any source blocks: the playback flag passed in, a video call target,
        // suggested-reply audio, or Rentavo audio.
        val isAudioBlocking =
            isPlaybackActive ||
                targetMode is VideoCallTarget ||
                suggestedAudio.isAudioActive.value ||
                rentavoAudioActivity.isRentavoAudioActive()

        val callState = videoCallController.uiState.value
        val lastMessage = messages.value.lastOrNull()
        // The first matching branch gives the logged reason, and null means nothing blocks. Order
        // decides the reason: with the keyboard open and a text-only last reply, the result is
        // "keyboard is open".
        val isUserInteractionBlocking =
            when {
                isAudioBlocking -> "audio is playing, buffering or suggested-reply audio is active"
                recordingState.isRecording.value -> "currently recording"
                inputState.isKeyboardOpen.value -> "keyboard is open"
                callState.isVideoCallActive && callState.isInitialized.not() ->
                    "video call with avatar is not activated yet"

                // This branch also catches an empty chat, where lastMessage is null.
                lastMessage !is RentavoResponse && lastMessage !is ChatSuggestion -> {
                    "last message is not RentavoResponse or SuggestedReply, $lastMessage"
                }

                lastMessage is RentavoResponse && !lastMessage.hasAudio -> {
                    "last message isn't audio, ${lastMessage.text}"
                }

                // Example: with [audio RentavoResponse, ChatSuggestion, ChatSuggestion], previous
                // is the response, so nothing blocks. With [text RentavoResponse, ChatSuggestion],
                // recording is blocked.
                lastMessage is ChatSuggestion -> {
                    // Skips trailing suggested replies back to the last other message, which must
                    // be an audio RentavoResponse. If there is none, recording is blocked.
                    val previous =
                        messages.value
                            .dropLast(1)
                            .lastOrNull { it !is ChatSuggestion }

                    if (previous !is RentavoResponse || !previous.hasAudio) {
                        "previous message is not audio RentavoResponse, $previous"
                    } else {
                        null
                    }
                }

                else -> null
            }

        // Only connected hands-free mode with an idle editor returns true. Every other path logs a
        // reason and returns false.
        return when {
            isUserInteractionBlocking != null -> {
                Logger.info("auto-recording skipped: $isUserInteractionBlocking")
                false
            }

            // Hands-free is disabled for the session; leave recording to an explicit tap.
            vadState.isVadUnavailable.value -> {
                Logger.info("auto-recording skipped: VAD is unavailable this session, hands-free shows off")
                false
            }

            else ->
                when (vadState.uiState.value.mode) {
                    is DisconnectedState, IdleOverlayState -> {
                        Logger.info("auto-recording skipped: hands-free is disable/unavailable. User should touch the mic.")
                        false
                    }

                    is ConnectedState -> {
                        when (editorState.state.value) {
                            EditorIdle -> true
                            is EditorTyping, // user is writing a message
                            is EditorSending, // message is being sent
                            -> {
                                Logger.info("auto-recording skipped: message editor is visible")
                                false
                            }
                        }
                    }
                }
        }
    }
}
