/*
 * Wraps a LayoutPrefetchState in a modifier element. create builds a TraversablePrefetchNode
 * holding the state, and update assigns the same state to an existing node, which must be a
 * TraversablePrefetchNode. Equality and hash depend only on prefetchState.
 */
package unnamed

internal class TraversablePrefetchStateModifierElement(
    val prefetchState: LayoutPrefetchState,
) : ModifierNodeElement2<ModifierNodeBase>() {
    override fun create(): ModifierNodeBase {
        val node = TraversablePrefetchNode()
        node.prefetchState = prefetchState
        return node
    }

    override fun update(node: ModifierNodeBase) {
        (node as TraversablePrefetchNode).prefetchState = prefetchState
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraversablePrefetchStateModifierElement) return false

        if (prefetchState != other.prefetchState) return false

        return true
    }

    override fun hashCode(): Int {
        return prefetchState.hashCode()
    }

    override fun toString(): String {
        return "TraversablePrefetchStateModifierElement(prefetchState=$prefetchState)"
    }
}
