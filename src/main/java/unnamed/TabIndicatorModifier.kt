/*
 * Modifier element whose create builds an androidx.compose.material3.t node holding the tab
 * positions state, the selected index and the animation spec. Its update copies the same three
 * values into an existing node. equals comes from the data class and covers those three values.
 */
package unnamed

internal data class TabIndicatorModifier(
    val tabPositionsState: TabPositionsState,
    val selectedTabIndex: Int,
    val animationSpec: TabAnimationSpec,
) : NodeElement() {

    override fun create(): UiNode {
        val node = androidx.compose.material3.t()
        node.o = tabPositionsState
        node.p = selectedTabIndex
        node.q = animationSpec
        return node
    }

    override fun update(node: UiNode) {
        val indicatorNode = node as androidx.compose.material3.t
        indicatorNode.o = tabPositionsState
        indicatorNode.p = selectedTabIndex
        indicatorNode.q = animationSpec
    }

    // followContentSize is always false
    override fun hashCode(): Int {
        var hash = tabPositionsState.hashCode()
        hash = hash * 31 + selectedTabIndex.hashCode()
        // A constant false is mixed in, so equal elements still hash alike. On the JVM,
        // false.hashCode() is 1237.
        hash = hash * 31 + false.hashCode()
        hash = hash * 31 + animationSpec.hashCode()
        return hash
    }

    override fun toString(): String =
        "TabIndicatorModifier(tabPositionsState=" + tabPositionsState + ", selectedTabIndex=" + selectedTabIndex +
            ", followContentSize=false, animationSpec=" + animationSpec + ")"
}
