/*
 * Names, as one sealed type, every action the feedback sheet's view model accepts, so an
 * exhaustive when over FeedbackIntent must handle each case. Most cases are objects that carry
 * nothing. The data classes carry only what the action needs: the sheet's launch arguments, a
 * tapped text range, a list index, a text or word to play, or a measured line count.
 */
package unnamed

import com.rentavo.presentation.features.chatfeedback.ChatFeedbackFragmentArguments
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi

/** What the chat's feedback sheet asks of its view model. */
sealed interface FeedbackIntent {
    data class Initialise(val args: ChatFeedbackFragmentArguments) : FeedbackIntent
    data object Back : FeedbackIntent
    data object ToggleRephrase : FeedbackIntent
    /**
     * IntRange includes both bounds, as Kotlin ranges do, so 3..7 covers five characters.
     */
    data class GrammarPhrase(val range: IntRange) : FeedbackIntent
    data class GrammarCommentSelected(val index: Int) : FeedbackIntent
    /**
     * Carries how many lines the laid-out text took.
     */
    data class TextLayoutMeasured(val lineCount: Int) : FeedbackIntent
    data class PronunciationPhraseClicked(val range: IntRange) : FeedbackIntent
    data class Recorded(val index: Int?) : FeedbackIntent
    data object StartRecord : FeedbackIntent
    data object PlayPhrase : FeedbackIntent
    data class PlayText(val text: String) : FeedbackIntent
    data class PlayWord(val word: PronunciationFeedbackUi.WordUi, val index: Int?) : FeedbackIntent
    data object OpenSavedWords : FeedbackIntent
    data class ToggleSaved(val index: Int?) : FeedbackIntent
    data object PlayRephrase : FeedbackIntent
    data object StopRecord : FeedbackIntent
    data object CancelRecord : FeedbackIntent
    data object PronunciationFeedbackShown : FeedbackIntent
    data object GrammarFeedbackShown : FeedbackIntent
    data object DismissAppSettingsDialog : FeedbackIntent
    data object OpenAppSettings : FeedbackIntent
}
