package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.presentation.parcelable.savedwords.WordUiState
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl

/** The all-saved-words screen's view model (AllSavedWordsFragment; its words come from its arguments). */
abstract class AllSavedWordsViewModel : NavDirectionsViewModelImpl() {
    abstract fun onWordClicked(word: String)

    /** A tapped word opens its details, looked up as a word of the pronunciation practice is. */
    class Impl : AllSavedWordsViewModel() {
        override fun onWordClicked(word: String) {
            navigate(
                ActionAllSavedWordsToPracticeWordDetails(WordUiState(word = word), AnalyticsEvent.TextLookupContext.PronunciationPractice),
                null,
            )
        }
    }
}
