/*
 * Modifier element that builds and updates a SelectableNode. The values it uses are a selected
 * flag, an optional interaction tracker, an enabled flag, an optional role and a click callback.
 * create makes a fresh node from them, and update writes them into an existing node. equals and
 * hashCode compare these same values.
 */
package unnamed

internal class SelectableNodeElement(
    private val selected: Boolean,
    private val interactionSource: InteractionTracker?,
    private val enabled: Boolean,
    private val role: SemanticsRole?,
    private val onClick: (Boolean) -> Unit,
) : ModifierNodeElement2<ModifierNode>() {
    override fun create() = SelectableNode(
        onClick = onClick,
        selected = selected,
        enabled = enabled,
        role = role,
        interactionSource = interactionSource
    )

    override fun update(node: ModifierNode) {
        val selectableNode = node as SelectableNode
        // Semantics are invalidated only when the selected flag actually changes.
        if (selectableNode.selected != selected) {
            selectableNode.selected = selected
            invalidateSemantics(selectableNode)
        }
        selectableNode.onValueChange = onClick
        // The node's current toggleAction is read and passed back, so update keeps it as it was.
        val toggleAction = selectableNode.toggleAction
        selectableNode.update(interactionSource, null, false, enabled, null, role, toggleAction)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SelectableNodeElement
        return selected == other.selected &&
                interactionSource == other.interactionSource &&
                enabled == other.enabled &&
                role == other.role &&
                onClick === other.onClick
    }

    override fun hashCode(): Int {
        var result = selected.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        // Slots for the absent indication factory and the disabled local indication
        result = 31 * result
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }
}
