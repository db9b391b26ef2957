package unnamed

/**
 * A chat item that stands in the message list, at [messageIndex].
 */
abstract class ChallengeRef : ChatContent() {
    abstract val createdAtMonotonic: Long
    abstract val messageIndex: Int
}
