/*
 * Modifier element that creates a MeasuringLayoutNode holding the offset provider and the enabled
 * flag, and brings an existing node back in line on update.
 */
package unnamed

import androidx.compose.ui.unit.Density

private class OffsetPxModifier(
    val offsetProvider: (Density) -> androidx.compose.ui.unit.IntOffset,
    info: ElementInfo
) : ModifierNodeElement2<ModifierNode>() {
    override fun create() = MeasuringLayoutNode().apply {
        measureBlock = offsetProvider
        enabled = true
    }

    override fun update(node: ModifierNode) {
        node as MeasuringLayoutNode
        // Calls V(false) on the owning layout node only when the provider instance differs or the
        // node is not enabled, so an identical lambda leaves the layout alone.
        if (node.measureBlock !== offsetProvider || node.enabled != true) {
            NodeChainUtils.layoutNodeOf(node).V(false)
        }
        node.measureBlock = offsetProvider
        node.enabled = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val maybeThat = other as? OffsetPxModifier ?: return false
        // Equality compares the provider by identity only, matching the check in update.
        return offsetProvider === maybeThat.offsetProvider
    }

    override fun hashCode() = offsetProvider.hashCode() * 31 + true.hashCode()
    override fun toString() = "OffsetPxModifier(offset=$offsetProvider, rtlAware=${true})"
}
