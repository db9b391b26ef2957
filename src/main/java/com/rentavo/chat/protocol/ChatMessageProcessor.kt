/*
 * Turns inbound text frames into ChatContent, and outbound messages into JSON, with one shared
 * Json instance. processInbound decodes a frame with the injected schema and logs how long
 * decoding took. It marks transcription arrival for turnaround analytics, then hands the DTO to
 * the mapper together with any recorded user audio whose index matches.
 */
package com.rentavo.chat.protocol

import com.rentavo.analytics.TurnaroundTimeTracker
import com.rentavo.domain.feature_toggles.IChatCoachmarkDebugRoutingFeature
import kotlin.time.measureTimedValue
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import unnamed.ChatContent
import unnamed.AppFileStore
import unnamed.LogHolder
import unnamed.OptionalIntHolder
import unnamed.OutboundMessage
import unnamed.StudentTranscriptionDto
import unnamed.UserAudioPathWithIndex

class ChatMessageProcessor(
    internal val json: kotlinx.serialization.json.Json,
    internal val chatStore: AppFileStore,
    private val schema: DeserializationStrategy<OptionalIntHolder?>,
    private val analytics: TurnaroundTimeTracker,
    private val featureToggles: IChatCoachmarkDebugRoutingFeature,
) {
    private val logger = LogHolder.logger

    /**
     * Recorded user audio waiting for its transcription; this class only removes entries, taking
     * the first match for each message index.
     */
    internal val pendingReplies = mutableListOf<UserAudioPathWithIndex>()

    fun serialize(message: OutboundMessage): String = json.encodeToString(OutboundMessage.serializer(), message)

    suspend fun processInbound(frame: String): ChatContent? {
        // Only SerializationException is caught, and it turns the frame into null; any other
        // exception reaches the caller.
        val (decoded, elapsed) = try {
            measureTimedValue { json.decodeFromString(schema, frame) }
        } catch (e: SerializationException) {
            logger.error(e, "processInbound: lexer.expectEof() failed after deserializer, treating as unknown frame")
            return null
        }
        logger.info("chat-protocol: deserialized in $elapsed, ${decoded?.let { it::class.simpleName + ", index: " + it.defaultValue }}")
        // Analytics are marked before the null check, and only when the transcription carries a
        // transaction id.
        if (decoded is StudentTranscriptionDto) {
            val txn = decoded.transactionUniqueId
            if (txn != null) analytics.markTranscriptionReceived(txn)
        }

        if (decoded == null) return null
        return toChatReceiveMessage(decoded)
    }

    private suspend fun toChatReceiveMessage(message: OptionalIntHolder): ChatContent? {
        val featureToggle = featureToggles.isEnabled()
        // Audio-to-transcription lookup: the first pending user audio recorded
        // under the incoming message index is consumed.
        val matchIndex = message.defaultValue?.let { targetIndex ->
            pendingReplies.indexOfFirst { it.messageIndex == targetIndex }
                .takeIf { it != -1 }
        }
        // If the removal fails, the message is mapped without an audio path instead of throwing.
        val replyAudioPath = matchIndex?.let {
            runCatching {
                pendingReplies.removeAt(it).audioPath
            }.getOrNull()
        }
        return ChatMessageMapper.toReceiveMessage(message, replyAudioPath, featureToggle)
    }
}
