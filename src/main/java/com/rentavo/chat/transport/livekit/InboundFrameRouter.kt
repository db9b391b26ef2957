package com.rentavo.chat.transport.livekit

import com.rentavo.chat.protocol.ChatMessageProcessor
import unnamed.Log
import unnamed.MessageStoreWriter
import unnamed.SessionEvent

/**
 * Inbound wire-frame router for [LiveKitConversationTransport]. Decodes one
 * inbound wire frame into a [SessionEvent]. No Room I/O, no token minting, no
 * session state.
 */
internal class InboundFrameRouter(
  private val messageStore: MessageStoreWriter,
) {
  /**
   * Parse the named, implemented inbound types; **drop** the
   * unimplemented ones with a debug log rather than forwarding their
   * raw wire JSON to `ChatMessageProcessor.processInbound`. Any other
   * type goes to `ChatMessageProcessor.processInbound`.
   *
   * @param messageType The `type` discriminator of the raw wire JSON;
   *   `null` is routed like any other unknown type.
   */
  suspend fun route(
    payload: String,
    messageType: String?,
  ): SessionEvent =
    when (messageType) {
      "student_speech_started" -> SessionEvent.StudentSpeechStarted
      "student_speech_ended" -> SessionEvent.StudentSpeechEnded
      "rentavo_audio_response" -> {
        // A null parse result and a missing index each end in Dropped, so a malformed audio frame
        // never falls through to processInbound.
        val parsed = messageStore.parseAudioResponse(payload)
        when {
          parsed == null ->
            {
              Log.w("livekit-router: rentavo_audio_response: parse failure, dropping")
              SessionEvent.Dropped
            }
          // Checked before the utterance, so a frame that has audio but no index is still dropped.
          parsed.messageIndex == null ->
            {
              Log.w("livekit-router: rentavo_audio_response: no msg_index, dropping")
              SessionEvent.Dropped
            }
          parsed.utterance != null -> SessionEvent.AudioResponse(parsed.utterance)
          else ->
            {
              // A resend without audio: emit the stored-audio event carrying
              // the message index.
              Log.d("livekit-router: rentavo_audio_response resent — stored-audio at index %d", parsed.messageIndex)
              // Reached only with a non-null index and no utterance.
              SessionEvent.StoredAudioResponse(parsed.messageIndex)
            }
        }
      }
      "student_audio_response" -> {
        // Only the index is read from this type; a parse failure and a missing index both end as
        // Dropped.
        val parsed = messageStore.parseAudioResponse(payload)
        val idx = parsed?.messageIndex
        if (idx != null) {
          Log.d("livekit-router: student_audio_response — stored-audio at index %d", idx)
          SessionEvent.StoredAudioResponse(idx)
        } else {
          Log.w("livekit-router: student_audio_response: no msg_index, dropping")
          SessionEvent.Dropped
        }
      }
      "vad_ready" -> SessionEvent.VadReady
      "vad_disabled" -> SessionEvent.VadDisabled
      "vad_unavailable" -> SessionEvent.VadUnavailable
      "service_unavailable", "avatar_unavailable", "avatar_ready", "resend", "exit_lesson" -> {
        // Listed by name so these types never reach processInbound; `messageType` is non-null
        // here.
        Log.d("livekit-router: dropping unimplemented type: %s", messageType)
        SessionEvent.Dropped
      }
      "rentavo_audio_playout_started" -> {
        Log.d("livekit-router: playout started")
        SessionEvent.PlayoutStarted
      }
      "rentavo_audio_playout_complete", "rentavo_audio_playout_failed" -> {
        Log.d("livekit-router: playout %s", messageType)
        // Both outcomes end playout; `playedOut` is true only for `rentavo_audio_playout_complete`.
        SessionEvent.PlayoutEnded(playedOut = messageType == "rentavo_audio_playout_complete")
      }
      else ->
        (messageStore.chatProcessor as ChatMessageProcessor).processInbound(payload)
          ?.let { SessionEvent.MessageDecoded(it) }
          ?: SessionEvent.Dropped
    }
}
