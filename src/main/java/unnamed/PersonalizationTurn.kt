package unnamed

/**
 * The server's answer to one personalization turn: the topic and step it stands at, the tutor's
 * messages and the options offered (none once [isFinal]).
 */
data class PersonalizationTurn(
    val topic: String,
    val step: Int,
    val totalSteps: Int,
    val isFinal: Boolean,
    val messages: List<LessonPersonalizationMessage>,
    val options: List<PersonalizationOption>,
)
