/*
 * Modifier element that makes a FlagNode with alpha pinned at 1.0f and this element's flag. On
 * update it rewrites both fields on the given node instead of creating a new one.
 */
package unnamed

internal class FlagNodeElement(val flag: Boolean, val onChange: (Any?) -> Unit) :
    ModifierNodeElement<FlagNode>() {
    override fun create(): FlagNode {
        val node = FlagNode()
        node.alpha = 1.0f
        node.flag = flag
        return node
    }

    override fun update(node: FlagNode) {
        node.alpha = 1.0f
        node.flag = flag
    }

    // Alpha is always 1.0f, so only the flag decides equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? FlagNodeElement ?: return false
        return flag == otherElement.flag
    }

    override fun hashCode(): Int {
        // Constant alpha hash times 31 plus the flag hash, in step with equals.
        return 1.0f.hashCode() * 31 + flag.hashCode()
    }
}
