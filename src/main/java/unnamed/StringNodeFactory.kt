/*
 * Creates and updates StringNode instances that carry one string. Equality and hash follow that
 * string, so Compose can skip updating a node when the string is unchanged.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class StringNodeFactory(
    private val value: String
) : ModifierNodeElement<StringNode>() {
    override fun create(): StringNode {
        return StringNode().also { it.value = value }
    }

    override fun update(node: StringNode) {
        node.value = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringNodeFactory) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
