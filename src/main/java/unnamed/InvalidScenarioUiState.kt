/*
 * UI state whose no-argument constructor makes it hidden with empty texts.
 */
package unnamed

data class InvalidScenarioUiState(
    val isVisible: Boolean,
    val title: String,
    val subText: String
) {
    constructor() : this(
        false,
        "",
        ""
    )
}
