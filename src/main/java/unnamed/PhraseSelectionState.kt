package unnamed

/**
 * The generated equals compares all four fields, so any flag change makes the states unequal.
 */
data class PhraseSelectionState(
    val isEnabled: Boolean,
    val selection: WordSelectionResult,
    val isSelectionSaved: Boolean,
    val hasMatchedForm: Boolean
)
