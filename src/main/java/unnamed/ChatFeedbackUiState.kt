/*
 * Holds the chat feedback screen state: the optional lesson feedback, grammar, phrase and rephrase
 * sub-states, the avatar URL, and two dialog flags.
 */
package unnamed

import com.rentavo.presentation.parcelable.feedback.GrammarFeedbackUi
import com.rentavo.presentation.parcelable.feedback.LessonFeedbackUi
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi

data class ChatFeedbackUiState(
    val feedback: LessonFeedbackUi?,
    val grammarState: GrammarUiState,
    val phraseDetails: PhraseDetails,
    val rephraseUiState: RephraseUiState,
    val userAvatarUrl: String,
    val isAppSettingsDialogVisible: Boolean,
    val isSignInDialogVisible: Boolean,
) {

    /**
     * Read through feedback on every access, so it is null whenever feedback is null.
     */
    val grammarFeedback: GrammarFeedbackUi?
        get() = feedback?.grammarFeedback

    /**
     * Null when feedback is null, like grammarFeedback.
     */
    val pronunciationFeedback: PronunciationFeedbackUi?
        get() = feedback?.pronunciationFeedback
}
