/*
 * UI state that pairs a name with a boolean value.
 */
package unnamed

internal data class TakeawayTeaserUiState(val name: String, val value: Boolean) : UiState
