/*
 * Immutable rephrase sheet state: text, optional practice header, loading flag.
 */
package unnamed

internal data class RephraseSheetState(
    val text: String,
    val practiceHeader: Header?,
    val isPracticeLoading: Boolean,
)
