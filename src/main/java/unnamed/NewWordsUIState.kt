/*
 * Holds the UI state for a named set of words and its word count.
 */
package unnamed

data class NewWordsUIState(
    val name: String,
    val wordsCount: Int,
) : UiState
