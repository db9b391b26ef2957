package unnamed

/**
 * As a data class, equality compares createdAtMonotonic, messageIndex and topic; only toString is
 * hand-written.
 */
data class TopicSwitched(override val createdAtMonotonic: Long, override val messageIndex: Int, val topic: ChatTopic): ChallengeRef() {
    // Printed with messageIndex first, unlike the constructor order.
    override fun toString(): String = "TopicSwitched(messageIndex=$messageIndex, createdAtMonotonic=$createdAtMonotonic, topic=$topic)"
}
