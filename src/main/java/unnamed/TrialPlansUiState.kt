package unnamed

/**
 * The trial plans screen's state (TrialPlansViewModel.uiState): the content (null until it
 * loads), whether it failed to load, and whether a purchase is running.
 */
data class TrialPlansUiState(
    val content: TrialPlansContentUiState?,
    val hasError: Boolean,
    val isLoading: Boolean,
)
