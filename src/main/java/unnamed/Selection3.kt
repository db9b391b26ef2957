/*
 * Holds a selection's start and end anchors and whether the handles crossed, printed as
 * Selection(...).
 */
package unnamed

data class Selection3(
    val start: SelectionAnchor,
    val end: SelectionAnchor,
    val handlesCrossed: Boolean,
) {
    override fun toString(): String =
        "Selection(start=$start, end=$end, handlesCrossed=$handlesCrossed)"
}
