package unnamed

/**
 * The personalization session's bookkeeping beside the screen state: the signed-in user, the
 * action still to send, and the reveal queue of the newest tutor messages (their ids, how many
 * were revealed, whether the queue ran out before the options were shown).
 */
data class OptionsState(
    val userId: String? = null,
    val pendingAction: PendingAction? = null,
    val messages: List<LessonPersonalizationMessage> = emptyList(),
    val messageIds: List<String> = emptyList(),
    val revealCursor: Int = 0,
    val optionsVisible: Boolean = false,
    val awaiting: Boolean = false,
)
