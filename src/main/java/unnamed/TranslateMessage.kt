package unnamed

/**
 * Intent to translate a message.
 *
 * @property messageId Id of the message to translate.
 */
public data class TranslateMessage(val messageId: String) : PersonalizationIntent {
    public override fun toString(): String = "TranslateMessage(messageId=$messageId)"

    /**
     * Equality and hashing use messageId only, the single constructor property.
     */
    public override fun hashCode(): Int = messageId.hashCode()

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TranslateMessage) return false

        if (messageId != other.messageId) return false

        return true
    }
}
