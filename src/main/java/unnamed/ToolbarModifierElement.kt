/*
 * Modifier element that creates and updates a ToolbarHandlerNode holding a toolbar handler, click
 * and dismiss callbacks, and a scope. update moves the handler link onto the node and records
 * whether the node is fully attached. equals compares all four fields by identity, so a new lambda
 * instance counts as a change.
 */
package unnamed

import androidx.compose.foundation.text.contextmenu.modifier.ToolbarHandlerState

private class ToolbarModifierElement(
    private val toolbarHandler: androidx.compose.foundation.text.contextmenu.modifier.c,
    private val onItemClick: (TextContextMenuItem1) -> Unit,
    private val onDismiss: (Any?) -> Unit,
    private val scope: CoroutineScopeHolder
) : ModifierNodeElement2<ToolbarHandlerNode>() {
    override fun create() = ToolbarHandlerNode(toolbarHandler, onItemClick, onDismiss, scope)

    override fun update(node: ToolbarHandlerNode) {
        // Detach old handler before attaching new one
        node.toolbarHandler.a = null
        node.toolbarHandler = toolbarHandler.apply {
            a = node
            // Chosen from the attachment state at update time: Attached only if the node is fully
            // attached.
            b = if (node.isFullyAttached) {
                ToolbarHandlerState.Attached
            } else {
                ToolbarHandlerState.Detached
            }
        }
        node.onItemClick = onItemClick
        node.onDismiss = onDismiss
        node.scope = scope
    }

    override fun equals(other: Any?): Boolean = this === other || (other is ToolbarModifierElement &&
            toolbarHandler === other.toolbarHandler &&
            onItemClick === other.onItemClick &&
            onDismiss === other.onDismiss &&
            scope === other.scope)

    /**
     * Combines the same four fields that equals checks, using the usual multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = toolbarHandler.hashCode()
        result = 31 * result + onItemClick.hashCode()
        result = 31 * result + onDismiss.hashCode()
        result = 31 * result + scope.hashCode()
        return result
    }
}
