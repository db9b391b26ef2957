/*
 * Turns one LiveKit data frame into a FrameResult chosen by its type string. VAD, playout and
 * session-ready types map to fixed results without reading the payload. Audio responses and stream
 * notices are parsed here with the processor's Json, and any type not listed goes to
 * processor.processInbound. When the two local decoders fail to parse or find a needed field, the
 * frame becomes IgnoredResult with a log line.
 */
package com.rentavo.chat.transport.livekit

import com.rentavo.chat.protocol.ChatMessageProcessor
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import unnamed.AckResult
import unnamed.AssistantMessage
import unnamed.AudioResponseDto
import unnamed.ConnectionSignalResult
import unnamed.DecodedMessageResult
import unnamed.FrameResult
import unnamed.IgnoredResult
import unnamed.Logger
import unnamed.PlayoutEndedResult
import unnamed.PlayoutStartedResult
import unnamed.ReadyMessage
import unnamed.SessionSignalResult
import unnamed.StoredAudioResult
import unnamed.StreamSignalResult
import unnamed.VadTurnEndedResult
import unnamed.VadTurnStartedResult

/**
 * Decodes one whole LiveKit data frame by its type: the LiveKit session's own frames (speech,
 * VAD acknowledgements, playout, audio responses, stream notices), and the chat protocol's
 * messages through [processor].
 */
class DataChannelMessageHandler(private val processor: ChatMessageProcessor) {

    /**
     * The payload is read only for audio responses, stream notices and the fallback branch; a
     * "vad_ready" frame, for example, yields StreamSignalResult whatever its payload.
     */
    suspend fun handle(payload: String, frameType: String): FrameResult = when (frameType) {
        "student_speech_started" -> VadTurnStartedResult
        "student_speech_ended" -> VadTurnEndedResult
        "vad_ready" -> StreamSignalResult
        "vad_disabled" -> SessionSignalResult
        "vad_unavailable" -> ConnectionSignalResult
        "rentavo_audio_playout_started" -> PlayoutStartedResult
        // Both outcomes end playout; only a complete one signals it.
        "rentavo_audio_playout_complete", "rentavo_audio_playout_failed" ->
            PlayoutEndedResult(signalPlayout = frameType == "rentavo_audio_playout_complete")
        "rentavo_audio_response" -> decodeAudioResponse(payload)?.let { AckResult(it) } ?: IgnoredResult
        "student_audio_response" -> decodeAudioResponse(payload)?.messageId?.let { StoredAudioResult(it) } ?: run {
            // Reached when the payload fails to parse or has no messageId; either way the frame is
            // dropped.
            Logger.warn("livekit-router: student_audio_response: no msg_index, dropping")
            IgnoredResult
        }
        "session_ready" -> DecodedMessageResult(ReadyMessage)
        "rentavo_audio_stream" -> decodeStreamNotice(payload)?.let { DecodedMessageResult(it) } ?: IgnoredResult
        "service_unavailable", "avatar_unavailable", "avatar_ready", "resend", "exit_lesson" -> {
            Logger.debug("livekit-router: dropping unimplemented type: %s", frameType)
            IgnoredResult
        }
        else -> processor.processInbound(payload)?.let { DecodedMessageResult(it) } ?: IgnoredResult
    }

    /**
     * Returns null instead of throwing on malformed JSON and logs the cause, so callers map it to
     * IgnoredResult.
     */
    private fun decodeAudioResponse(payload: String): AudioResponseDto? =
        runCatching { processor.json.decodeFromString(AudioResponseDto.serializer(), payload) }
            .onFailure { Logger.warn(it, "livekit-router: audio response parse failure, dropping") }
            .getOrNull()

    private fun decodeStreamNotice(payload: String): AssistantMessage? {
        val fields = runCatching { processor.json.parseToJsonElement(payload) as? JsonObject }.getOrNull()
        // Null when the payload failed to parse, was not a JSON object, or stream_id is absent or
        // JSON null.
        val streamId = fields?.get("stream_id")?.jsonPrimitive?.contentOrNull ?: run {
            Logger.warn("livekit-router: rentavo_audio_stream without stream_id, dropping")
            return null
        }
        // streaming falls back to true when missing or not a boolean, while complete stays null;
        // {"stream_id":"a"} gives streaming true, complete null.
        return AssistantMessage(
            streamId,
            fields["streaming"]?.jsonPrimitive?.booleanOrNull ?: true,
            fields["complete"]?.jsonPrimitive?.booleanOrNull,
        )
    }
}
