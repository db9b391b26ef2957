/*
 * Modifier element that creates a ContentPainterNode from a painter, an alignment and a content
 * scale, with alpha fixed at 1, and later updates that node. An update copies the same values into
 * the existing node. It requests a new measurement only when the painter's intrinsic size has
 * changed, and it always requests a redraw. Equality and hashing cover the painter, alignment and
 * content scale, and that equality decides whether Compose calls update.
 */
package unnamed

import coil.compose.Painter

internal class ContentPainterElement(
    private val painter: Painter,
    private val alignment: Alignment,
    private val contentScale: ContentScale
) : ModifierNodeElement<ContentPainterNode>() {

    override fun create(): ContentPainterNode {
        val node = ContentPainterNode()
        node.painter = painter
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = 1.0f
        return node
    }

    override fun update(node: ContentPainterNode) {
        // Compared before the node's painter is replaced, since after the assignment both sides
        // would be the new painter.
        val intrinsicsChanged = !Sizes.areSame(node.painter.intrinsicSize, painter.intrinsicSize)
        node.painter = painter
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = 1.0f
        if (intrinsicsChanged) {
            LayoutNodeHelpers.invalidateMeasurement(node)
        }
        // Redraw is requested even when only alignment or scale changed, because those values
        // affect where the painter draws.
        UiHelpers.invalidateDraw(node)
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + 1.0f.hashCode()
        result = 31 * result
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentPainterElement) return false

        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        if (1.0f.compareTo(1.0f) != 0) return false
        if (null != null) return false

        return true
    }

    override fun toString(): String {
        return "ContentPainterElement(" +
            "painter=$painter, " +
            "alignment=$alignment, " +
            "contentScale=$contentScale, " +
            "alpha=1.0, " +
            "colorFilter=${null}" +
            ")"
    }

}
