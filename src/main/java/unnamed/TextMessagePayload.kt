package unnamed

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A typed student message as it is published to a LiveKit room. */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class TextMessagePayload(
    @SerialName("transaction_unique_id") val transactionUniqueId: String,
    @SerialName("msg_index") val messageIndex: Int,
    @SerialName("msg_type") val messageType: String,
    val text: String,
    @SerialName("was_edited") val wasEdited: Boolean?,
    val learn: Boolean,
    @SerialName("audio_path") val audioPath: String?,
    @SerialName("chat_state") val chatState: String?,
    @EncodeDefault val type: String = "message",
)

/** End of a manual voice turn: the server transcribes what the mic sent as message [messageIndex]. */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class VoiceTurnEndDto(
    @SerialName("transaction_unique_id") val transactionUniqueId: String,
    @SerialName("msg_index") val messageIndex: Int,
    @SerialName("msg_type") @EncodeDefault val messageType: String = "VOICE",
    @EncodeDefault val type: String = "message",
)

/** The text of a translated turn: what the student said in their own language, as typed. */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class TranslatedTurnDto(
    @SerialName("transaction_unique_id") val transactionUniqueId: String,
    @SerialName("msg_index") val messageIndex: Int,
    val text: String,
    @SerialName("msg_type") @EncodeDefault val messageType: String = "TRANSLATED",
    @EncodeDefault val type: String = "message",
)
