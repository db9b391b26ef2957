/*
 * Describes a modifier that creates or refreshes a WeightNode with weight 1 and the given spacing.
 * Equality on spacing alone lets the framework skip update when the spacing is unchanged.
 */
package unnamed

private class WeightElement(
    val spacing: Dp,
) : ModifierNodeElement<WeightNode>() {
    override fun create() = WeightNode(
        weight = 1.0F,
        spacing = spacing,
    )

    override fun update(node: WeightNode) {
        node.weight = 1.0F
        node.spacing = spacing
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is WeightElement && spacing == other.spacing
    }

    // the weight is always 1, so only the spacing varies
    override fun hashCode(): Int = spacing.hashCode() * 961 + 1.0F.hashCode()
}
