package unnamed

import com.rentavo.presentation.features.personalization.PersonalizationPhase

/**
 * Immutable screen snapshot. pendingOptionId, audioLoadingMessageId, playingMessageId and
 * textToTranslate are nullable, so every reader must handle null.
 */
data class PersonalizationUiState(
    val phase: PersonalizationPhase = PersonalizationPhase.Loading,
    val topic: String = "",
    val messages: List<PersonalizationMessage> = emptyList(),
    val conversationEntries: List<PersonalizationConversationEntry> = emptyList(),
    val step: Int = 0,
    val totalSteps: Int = 0,
    val options: List<PersonalizationOption> = emptyList(),
    val optionsVisible: Boolean = false,
    val completedAnswerCount: Int = 0,
    val showNativeOptions: Boolean = false,
    val nativeOptionsRtl: Boolean = false,
    val pendingOptionId: Int? = null,
    val isRetryVisible: Boolean = false,
    val revealedMessageIds: Set<String> = emptySet(),
    /** ID of the message whose audio is being loaded. */
    val audioLoadingMessageId: String? = null,
    /** ID of the message being played. */
    val playingMessageId: String? = null,
    val isPlayingSlow: Boolean = false,
    val textToTranslate: String? = null,
    val translateChipLabel: String = "",
    val displayChoices: List<PersonalizationChoice> = emptyList(),
)

/** The tutor's messages of the conversation, as the reveal plays them. */
typealias PersonalizationMessage = LessonPersonalizationMessage

/** An option as the screen shows it: its text in the language the learner chose to see. */
data class PersonalizationChoice(val id: Int, val analyticsKey: String, val text: String)

/** The conversation's entries, with the tutor's among them as [PersonalizationUiState.messages]. */
fun PersonalizationUiState.withConversationEntries(
    entries: List<PersonalizationConversationEntry>,
): PersonalizationUiState =
    copy(
        conversationEntries = entries,
        messages = entries
            .filter { it.role == com.rentavo.presentation.features.personalization.PersonalizationConversationRole.Rentavo }
            .map { it.toLessonPersonalizationMessage() },
    )

/**
 * The options on offer, each shown in the learner's language when [showNative] is set and the
 * option has a native text, in English otherwise.
 */
fun PersonalizationUiState.withOptions(
    options: List<PersonalizationOption>,
    showNative: Boolean,
): PersonalizationUiState =
    copy(
        options = options,
        displayChoices = options.map { option ->
            PersonalizationChoice(
                id = option.id,
                analyticsKey = option.analyticsKey,
                text = option.text.native?.takeIf { showNative } ?: option.text.english,
            )
        },
    )

/** A conversation entry as a message the reveal can play. */
fun PersonalizationConversationEntry.toLessonPersonalizationMessage(): LessonPersonalizationMessage =
    LessonPersonalizationMessage(id, text, audio, visemes)

/** The learner's answer as it stands in the conversation: the option's English text, trimmed. */
fun formatAnswerText(text: String): String = text.trim()
