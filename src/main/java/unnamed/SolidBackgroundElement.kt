/*
 * Modifier element that creates a SolidBackgroundNode and sets its shape from
 * AlignmentConstants.shape, both on creation and on every update.
 */
package unnamed

internal class SolidBackgroundElement : ModifierNodeElement<SolidBackgroundNode>() {
    override fun create() = SolidBackgroundNode().also {
        it.shape = AlignmentConstants.shape
    }

    override fun update(node: SolidBackgroundNode) {
        node.shape = AlignmentConstants.shape
    }

    override fun hashCode(): Int = 0.0f.hashCode()

    override fun equals(other: Any?): Boolean =
        other is SolidBackgroundElement &&
            AlignmentConstants.shape == AlignmentConstants.shape
}
