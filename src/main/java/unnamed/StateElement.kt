/*
 * Element that carries a float and a flag into a SizeModifierNode: create builds a new node from
 * them, and update writes the same two values onto an existing node.
 */
package unnamed

class StateElement(
    val value: Float,
    val fill: Boolean
) : ModifierNodeElement<SizeModifierNode>() {

    /**
     * The element's value is stored in the node's weight field.
     */
    override fun create(): SizeModifierNode {
        val node = SizeModifierNode()
        node.weight = value
        node.fill = fill
        return node
    }

    override fun update(node: SizeModifierNode) {
        node.weight = value
        node.fill = fill
    }

    /**
     * Two elements are equal only when both value and fill match, and hashCode mixes the same two
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherSize = other as? StateElement ?: return false

        return value == otherSize.value &&
            fill == otherSize.fill
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + fill.hashCode()
        return result
    }
}
