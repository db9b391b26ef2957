/*
 * Modifier element that creates a StateNode from state, enabled and level, and pushes those values
 * into an existing node on update. An update is skipped when all three values already match.
 * Otherwise it copies them, re-resolves the state against the node's layout direction, marks the
 * node invalidated and requests remeasurement. equals and hashCode use the same three fields.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

internal class StateNodeElement(
    val state: LayoutInfo,
    enabled: Int,
    val level: Int
) : ModifierNodeElement() {

    /**
     * Any nonzero int counts as enabled, so both 1 and -1 give true.
     */
    val enabled: Boolean = enabled != 0

    override fun create(): Node {
        val node = StateNode()
        node.state = state
        node.enabled = enabled
        node.level = level
        node.cachedWidth = -1
        node.cachedHeight = -1
        return node
    }

    override fun update(node: Node) {
        val stateNode = node as StateNode
        val oldState = stateNode.state
        val newState = state
        val stateEqual = Intrinsics.areEqual(oldState, newState)
        val flag = enabled
        val int = level
        // Returning early means an unchanged element neither re-resolves the state nor triggers
        // remeasurement.
        if (stateEqual && stateNode.enabled == flag && stateNode.level == int) {
            return
        }
        stateNode.state = newState
        stateNode.enabled = flag
        stateNode.level = int
        // Resolving needs the layout direction of the node's layout node, so this step reads it
        // from the node the element is attached to.
        stateNode.resolvedState = StateResolver.resolve(newState, NodeUtils.requireLayoutNode(stateNode).layoutDirection)
        stateNode.invalidated = true
        LayoutInvalidation.invalidateMeasurement(stateNode)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is StateNodeElement) {
            return false
        }
        if (!Intrinsics.areEqual(state, obj.state)) {
            return false
        }
        if (enabled != obj.enabled) {
            return false
        }
        if (level != obj.level) {
            return false
        }
        return true
    }

    override fun hashCode(): Int =
        (state.hashCode() * 31 + (if (enabled) 1 else 0)) * 31 + level
}
