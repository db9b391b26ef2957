/*
 * Holds a message index, a transaction id and an edit-or-delete type; toString prints all three
 * fields.
 */
package unnamed

import com.rentavo.chat.model.ChatEditDeleteMessage

data class ChatEditDeleteMessageInfo(
    val messageIndex: Int,
    val transactionUniqueId: String,
    val type: ChatEditDeleteMessage.Type,
) {
    override fun toString(): String =
        "ChatEditDeleteMessage(messageIndex=$messageIndex, transactionUniqueId=$transactionUniqueId, type=$type)"
}
