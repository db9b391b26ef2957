/*
 * Four edge values, each a Comparable of unspecified element type.
 */
package unnamed

data class OffsetEdges(
    val left: Comparable<*>,
    val right: Comparable<*>,
    val top: Comparable<*>,
    val bottom: Comparable<*>
)
