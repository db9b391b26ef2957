package unnamed

/**
 * One turn the learner sends in the lesson-personalization flow: the start of the flow, or an
 * option chosen for a topic ([SelectOption]).
 */
sealed interface OptionAction

/** Starts the personalization flow; prints as Start. */
object StartTurnRequest : OptionAction {
    override fun toString(): String = "Start"
}
