/*
 * Modifier element holding one brush: create builds an f node with it, update copies a changed
 * brush into an existing node, and equality and hash follow the brush alone.
 */
package unnamed

import androidx.compose.foundation.f

private class BackgroundElement(
    private val brush: Brush
) : ModifierNodeElement<f>() {
    override fun create(): f =
        f().apply {
            o = brush
        }

    override fun update(node: f) {
        val oldBrush = node.o
        val newBrush = brush
        // Equal brushes leave the node untouched.
        if (oldBrush != newBrush) {
            node.b1()
            node.o = newBrush
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundElement) return false
        if (other.brush != brush) return false
        return true
    }

    override fun hashCode(): Int {
        return brush.hashCode() * 31
    }
}
