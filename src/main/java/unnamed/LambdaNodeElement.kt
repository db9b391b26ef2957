/*
 * Modifier element that builds a ToggleableSemanticsNode from a lambda over InspectorInfo2 and, on
 * update, puts the new lambda into the node's onCheckedChange. Two elements match only when they
 * hold the very same lambda instance.
 */
package unnamed

class LambdaNodeElement(val block: Function1<InspectorInfo2, Unit>) : ModifierNodeElement2<ModifierNode>(), InspectableElement {

    override fun create(): ModifierNode {
        return ToggleableSemanticsNode(false, true, block)
    }

    override fun update(node: ModifierNode) {
        (node as ToggleableSemanticsNode).onCheckedChange = block
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LambdaNodeElement) {
            return false
        }
        return block === other.block
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }

    /**
     * Merging off and clearing on mirror the false and true passed in create; the block runs last,
     * so it can overwrite them.
     */
    override fun inspectableProperties(): InspectorInfo2 {
        val inspectorInfo2 = InspectorInfo2()
        inspectorInfo2.isMergingSemantics = false
        inspectorInfo2.isClearingSemantics = true
        block.invoke(inspectorInfo2)
        return inspectorInfo2
    }
}
