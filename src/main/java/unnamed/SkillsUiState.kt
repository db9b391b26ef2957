/*
 * Pairs a skill name with its UiValue as one UiState.
 */
package unnamed

data class SkillsUiState(
    val name: String,
    val value: UiValue
): UiState
