package unnamed

/** What saving the phrase selection did. */
sealed interface WordSelectionSaveAction {
    /** Nothing was selected. */
    data object Ignored : WordSelectionSaveAction

    data object Global : WordSelectionSaveAction

    data object Contextual : WordSelectionSaveAction

    data class Failure(val error: Throwable) : WordSelectionSaveAction
}
