package unnamed

/**
 * As a data class, equality compares id, idLocal and topic; only toString is hand-written.
 */
data class TopicSwitched(override val id: Long, override val idLocal: Int, val topic: Topic): ChallengeRef() {
    // Printed with idLocal first, unlike the constructor order.
    override fun toString(): String = "TopicSwitched(idLocal=$idLocal, id=$id, topic=$topic)"
}
