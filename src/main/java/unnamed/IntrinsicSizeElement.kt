/*
 * Modifier element that builds an IntrinsicSizeModifierNode, or reconfigures one, with the stored
 * intrinsic size and incoming constraints enforced.
 */
package unnamed

import androidx.compose.foundation.layout.IntrinsicSize

internal class IntrinsicSizeElement(
    val intrinsicSize: IntrinsicSize,
    val inspector: Function1<*, *>
) : ModifierNodeElement() {
    override fun create(): Node {
        // create and update set the same two fields, so a reused node ends up like a new one.
        val si = IntrinsicSizeModifierNode(0.toByte())
        si.intrinsicSize = intrinsicSize
        si.enforceIncomingConstraints = true
        return si
    }

    override fun update(node: Node) {
        val si = node as IntrinsicSizeModifierNode
        si.intrinsicSize = intrinsicSize
        si.enforceIncomingConstraints = true
    }

    override fun equals(other: Any?): Boolean {
        val that = other as? IntrinsicSizeElement ?: return false
        // inspector is left out, so two elements with equal sizes are equal.
        return this.intrinsicSize == that.intrinsicSize
    }

    override fun hashCode(): Int = (intrinsicSize.hashCode() * 31) + true.hashCode()

}
