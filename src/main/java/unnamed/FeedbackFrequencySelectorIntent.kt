package unnamed

import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.FeedbackFrequencyItem

/** What the feedback frequency selector hands its view model: a tapped option, or back. */
sealed interface FeedbackFrequencySelectorIntent {
    data class Select(val item: FeedbackFrequencyItem) : FeedbackFrequencySelectorIntent

    data object Back : FeedbackFrequencySelectorIntent
}
