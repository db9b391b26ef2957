package unnamed

import com.rentavo.presentation.features.personalization.PersonalizationPhase

/**
 * Immutable screen snapshot. pendingOptionId, audioLoadingMessageId, playingMessageId and
 * textToTranslate are nullable, so every reader must handle null.
 */
data class PersonalizationUiState(
    val phase: PersonalizationPhase,
    val topic: String,
    val messages: List<PersonalizationMessage>,
    val conversationEntries: List<PersonalizationConversationEntry>,
    val step: Int,
    val totalSteps: Int,
    val options: List<PersonalizationChoice>,
    val optionsVisible: Boolean,
    val completedAnswerCount: Int,
    val showNativeOptions: Boolean,
    val nativeOptionsRtl: Boolean,
    val pendingOptionId: Int?,
    val isRetryVisible: Boolean,
    val revealedMessageIds: Set<String>,
    /** ID of the message whose audio is being loaded. */
    val audioLoadingMessageId: String?,
    /** ID of the message being played. */
    val playingMessageId: String?,
    val isPlayingSlow: Boolean,
    val textToTranslate: String?,
    val translateChipLabel: String,
    val displayChoices: List<PersonalizationChoice>,
)
