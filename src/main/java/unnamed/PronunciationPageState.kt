/*
 * Immutable snapshot of a pronunciation feedback page, combining the feedback, word lists,
 * practice and audio loading status, text selection and avatar URL.
 */
package unnamed

import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi

data class PronunciationPageState(
    val feedback: PronunciationFeedbackUi,
    val highlights: ReadOnlyList2,
    val mistakeWords: ReadOnlyList2,
    val correctWordForPractice: ConfigHolder2?,
    val isPracticeLoading: Boolean,
    val loadingStudentAudioTarget: AudioTarget?,
    val selectedRange: SelectedTextRange?,
    val userAvatarUrl: String
)
