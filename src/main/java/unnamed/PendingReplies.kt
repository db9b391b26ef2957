package unnamed

import com.rentavo.chat.protocol.RentavoAudioResponseDto
import com.rentavo.chat.protocol.StudentFeedbackResponseDto
import com.rentavo.chat.protocol.TopicsDto
import com.rentavo.chat.protocol.UserMessageDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * The chat's inbound frames, decoded by their "type" into the frame DTOs that `ChatMessageMapper`
 * maps (`ChatMessageProcessor`'s schema, as ProviderFactory6 case 1 hands it over). The tutor's
 * replies are `rentavo_response`, or `rentavo_closer` for the lesson's last one; the audio frames
 * carry the LiveKit session's names. A frame of any other type, or with no string type, fails to
 * decode, and the processor drops it.
 */
class PendingReplies : JsonContentPolymorphicSerializer<OptionalIntHolder>(OptionalIntHolder::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<OptionalIntHolder> =
        when (val type = ((element as? JsonObject)?.get("type") as? JsonPrimitive)?.contentOrNull) {
            "rentavo_response", "rentavo_closer" -> RentavoResponseDto.serializer()
            "transcription" -> StudentTranscriptionDto.serializer()
            "transcription_error" -> TranscriptionErrorDto.serializer()
            "student_feedback" -> StudentFeedbackDto.serializer()
            "student_feedback_response" -> StudentFeedbackResponseDto.serializer()
            "cancel_message" -> CancelMessageDto.serializer()
            "delete_acknowledged" -> DeleteAcknowledgedDto.serializer()
            "topics" -> TopicsDto.serializer()
            "topic_switch" -> TopicSwitchDto.serializer()
            "user_message" -> UserMessageDto.serializer()
            "rentavo_audio_response" -> RentavoAudioResponseDto.serializer()
            "student_audio_response" -> StudentAudioResponseDto.serializer()
            "generated_suggestions" -> GeneratedSuggestionsDto.serializer()
            else -> throw SerializationException("unknown chat frame type: $type")
        }
}
