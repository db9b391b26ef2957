/*
 * Modifier element that creates a `FunctionNode` holding `block` and hands the same block to
 * existing nodes on update.
 */
package unnamed

class FunctionElement(val block: Function1<Any?, Any?>) : ModifierNodeElement2<FunctionNode>() {
    override fun create(): FunctionNode = FunctionNode().also { it.callback = block }

    override fun update(node: FunctionNode) {
        node.callback = block
    }

    /**
     * Equality is by identity of `block`, so two elements built from distinct but equal-looking
     * lambdas differ.
     */
    override fun equals(other: Any?) = this === other || (other is FunctionElement && block === other.block)

    override fun hashCode() = block.hashCode()
}
