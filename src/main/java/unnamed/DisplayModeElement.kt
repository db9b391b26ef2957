package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

/**
 * Lets the display-mode box take the width and height that follow it in the chain: the parent's
 * minimum size is dropped, so a box smaller than its container keeps its own size.
 */
class DisplayModeElement : ModifierNodeElement<DisplayModeElement.Node>() {
    override fun create() = Node()
    override fun update(node: Node) {}
    override fun equals(other: Any?) = other is DisplayModeElement
    override fun hashCode() = DisplayModeElement::class.hashCode()

    class Node : Modifier.Node(), LayoutModifierNode {
        override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
            val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
            return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
        }
    }
}
