/*
 * Immutable screen state: optional text, optional practice header, and loading flag.
 */
package unnamed

data class RephraseUiState(
    val text: String?,
    val practiceHeader: Header?,
    val isPracticeLoading: Boolean,
)
