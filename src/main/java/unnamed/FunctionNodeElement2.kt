/*
 * Node element that puts its callback into a MutableModifierNode on create and again on update;
 * two elements are equal only when they hold the same callback instance.
 */
package unnamed

import kotlin.jvm.functions.Function1

internal class FunctionNodeElement2(
    val function: Function1<Any?, Unit>,
) : NodeElement<MutableModifierNode>() {

    override fun create(): MutableModifierNode {
        val node = MutableModifierNode()
        node.block = function
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionNodeElement2) return false
        // This is a reference check, so a freshly created lambda makes a new, unequal element.
        return function === other.function
    }

    override fun hashCode(): Int = function.hashCode()

    override fun update(node: MutableModifierNode) {
        node.block = function
    }
}
