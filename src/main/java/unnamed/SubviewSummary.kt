/*
 * Holds a set of source bounds, empty by default, and whether a transition is active.
 */
package unnamed

data class SubviewSummary(
    val boundsSnapshot: Set<SourceBounds> = emptySet(),
    val hasActiveTransition: Boolean = false,
)
