package unnamed

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tells the server the student switched the topic: [text] names the topic, [code] its index.
 */
@Serializable
data class ChatSendNoticeDto(
    val text: String?,
    val code: Int,
    @SerialName("transaction_unique_id") val transactionUniqueId: String,
    @Required val type: String = "changeTopic",
)
