/*
 * Immutable UI state pairing a name with its string value.
 */
package unnamed

data class PerfectUIState(
    val name: String,
    val value: String,
) : UiState
