/*
 * Compose modifier element that carries two optional one-argument functions into a FunctionNode:
 * create builds a node holding both, and update copies both onto an existing node.
 */
package unnamed

private data class FunctionNodeElement(
    val primaryFunction: ((Any?) -> Any?)?,
    val secondaryFunction: ((Any?) -> Any?)?
) : ModifierNodeElement<FunctionNode>() {
    override fun create(): FunctionNode {
        val node = FunctionNode()
        node.primaryFunction = primaryFunction
        node.secondaryFunction = secondaryFunction
        return node
    }

    override fun update(node: FunctionNode) {
        node.primaryFunction = primaryFunction
        node.secondaryFunction = secondaryFunction
    }

    override fun hashCode(): Int {
        var result = primaryFunction?.hashCode() ?: 0
        result = 31 * result + (secondaryFunction?.hashCode() ?: 0)
        return result
    }

    /**
     * Functions are compared by reference, so a newly allocated lambda makes two elements unequal
     * even when the code is identical.
     */
    override fun equals(other: Any?): Boolean = other === this ||
            other is FunctionNodeElement &&
            other.primaryFunction === primaryFunction &&
            other.secondaryFunction === secondaryFunction
}
