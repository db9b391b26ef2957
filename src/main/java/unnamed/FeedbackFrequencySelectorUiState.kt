package unnamed

/**
 * Holds the selectable options; the element type is not constrained.
 */
internal data class FeedbackFrequencySelectorUiState(val options: ArrayList<Any>)
