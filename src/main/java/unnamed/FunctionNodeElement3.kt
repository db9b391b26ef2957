/*
 * Modifier element that holds a two-argument function. create builds a FunctionNode from it and
 * update moves it into an existing node. Elements are equal only when they hold the same function
 * instance.
 */
package unnamed

private class FunctionNodeElement3(
    private val function: Function2<Any?, Any?, Any?>
) :
    ModifierNodeElement2<FunctionNode>() {

    override fun create() = FunctionNode(function)

    override fun update(node: FunctionNode) {
        node.function = function
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? FunctionNodeElement3
            ?: return false
        return function === otherModifier.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
