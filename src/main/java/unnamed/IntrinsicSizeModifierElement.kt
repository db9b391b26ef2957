/*
 * Builds and refreshes IntrinsicSizeModifier nodes for one IntrinsicSize, and always leaves them
 * enabled.
 */
package unnamed

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Modifier element that creates and updates an [IntrinsicSizeModifier] node for [intrinsicSize].
 */
internal class IntrinsicSizeModifierElement(
    val intrinsicSize: IntrinsicSize,
    val inspectorInfo: InspectorInfo.() -> Unit,
) : ModifierNodeElement<IntrinsicSizeModifier>() {

    /**
     * The node starts as IntrinsicSizeModifier(0), then gets size and enabled set the same way
     * update sets them.
     */
    override fun create(): IntrinsicSizeModifier =
        IntrinsicSizeModifier(0).also {
            it.size = intrinsicSize
            it.enabled = true
        }

    override fun update(node: IntrinsicSizeModifier) {
        node.size = intrinsicSize
        node.enabled = true
    }

    /**
     * Only intrinsicSize decides equality; inspectorInfo is left out, so two elements that differ
     * only in it count as equal.
     */
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? IntrinsicSizeModifierElement ?: return false
        return intrinsicSize == otherModifier.intrinsicSize
    }

    override fun hashCode(): Int {
        var result = intrinsicSize.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }
}
