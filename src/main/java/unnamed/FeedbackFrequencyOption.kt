package unnamed

import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.FeedbackFrequencyItem

/** One feedback frequency the selector lists, and whether it is the selected one. */
data class FeedbackFrequencyOption(val item: FeedbackFrequencyItem, val selected: Boolean)
