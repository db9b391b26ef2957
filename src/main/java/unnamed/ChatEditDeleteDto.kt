package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Edits or deletes the message at [messageIndex]; [author] names the change.
 */
@Serializable
@SerialName("editDelete")
data class ChatEditDeleteDto(
    @SerialName("msg_index") val messageIndex: Int,
    val author: String,
    @SerialName("transaction_unique_id") val transactionUniqueId: String,
) : OutboundMessage()
