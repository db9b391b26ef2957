/*
 * Pairs the learn and save title strings of a selection menu.
 */
package unnamed

data class SelectionMenuTitles(
    val learn: String,
    val save: String,
)
