package unnamed

/**
 * Holds the selectable options, one per feedback frequency.
 */
data class FeedbackFrequencySelectorUiState(val options: List<FeedbackFrequencyOption>)
