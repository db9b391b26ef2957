package unnamed

/** The phrase selection: nothing selected, or a selected word. */
sealed interface WordSelectionResult {
    data object NoSelection : WordSelectionResult

    data class Selection(val source: SelectedWord) : WordSelectionResult
}

/** A selected word; a save stores its [canonicalId]. */
data class SelectedWord(val canonicalId: String)
