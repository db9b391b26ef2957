/*
 * Modifier element that holds a nullable BackgroundBrush, builds a node from it on create and
 * passes the same brush to an existing node on update. Two elements are equal when their brushes
 * are equal; a null brush hashes to 0.
 */
package unnamed

internal class BackgroundElement2(
    private val brush: BackgroundBrush?,
) : ModifierNodeElement2<androidx.compose.foundation.e>() {
    override fun create() = androidx.compose.foundation.e(brush)

    override fun update(node: androidx.compose.foundation.e) {
        node.d1(brush)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundElement2) {
            return false
        }
        return brush == other.brush
    }

    override fun hashCode(): Int {
        return brush.hashCode()
    }
}
