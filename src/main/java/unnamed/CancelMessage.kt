/*
 * Holds a cancellation for one message, keyed by its index and an optional transaction identifier,
 * with value equality, and hands it on to the repository's cancel handling.
 */
package unnamed

import com.rentavo.chat.core.repository.ChatRepositoryImpl

class CancelMessage(
  val messageIndex: Int,
  val transactionIdentifier: String?,
) : ChatContent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CancelMessage) return false

    if (messageIndex != other.messageIndex) return false
    if (transactionIdentifier != other.transactionIdentifier) return false

    return true
  }

  override fun hashCode(): Int {
    var result = messageIndex.hashCode()
    // A null identifier adds 0, so index 3 with no identifier hashes to 31*3 = 93.
    result = 31 * result + (transactionIdentifier?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "CancelMessage(messageIndex=$messageIndex, transactionIdentifier=$transactionIdentifier)"
}

private suspend fun ChatRepositoryImpl.cancelMessage(lessonId: String, cancel: CancelMessage) =
    handleCancelMessage(lessonId, cancel)
