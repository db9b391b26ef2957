/*
 * A personalization intent to replay the message with the given id; the id alone decides equality,
 * hash and text.
 */
package unnamed

public class ReplayMessage(public val messageId: String) : PersonalizationIntent {
    public override fun hashCode(): Int = messageId.hashCode()

    public override fun toString(): String = "ReplayMessage(messageId=$messageId)"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplayMessage) return false
        return messageId == other.messageId
    }
}
