package unnamed

import com.rentavo.presentation.parcelable.feedback.GrammarFeedbackUi
import com.rentavo.presentation.parcelable.feedback.LessonFeedbackUi
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi

data class ChatFeedbackUiState(
    val feedback: LessonFeedbackUi?,
    val grammar: GrammarFeedbackState,
    val pronunciation: PhraseDetails,
    val rephrase: RephraseUiState,
    val userAvatarUrl: String,
    val isAppSettingsDialogVisible: Boolean,
    val isLoading: Boolean
) {

    /**
     * Both getters are null whenever feedback is null, and they read through feedback on every
     * access.
     */
    val grammarFeedback: GrammarFeedbackUi?
        get() = feedback?.grammarFeedback

    val pronunciationFeedback: PronunciationFeedbackUi?
        get() = feedback?.pronunciationFeedback
}
