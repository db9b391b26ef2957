/*
 * UI state that carries a single name string.
 */
package unnamed

data class EtaUiState(val name: String) : UiState
