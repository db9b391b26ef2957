/*
 * Modifier element that creates a ConsumerAdapter holding the scope and hands the current scope to
 * that node on update; equality compares scopes, while the hash uses the scope's delegate.
 */
package unnamed

internal class FocusPropertiesElement(
    val scope: FunctionDelegateAdapter,
) : ModifierNodeElement2<ConsumerAdapter>() {
    override fun create() = ConsumerAdapter().also { it.callbacks = scope }

    override fun update(node: ConsumerAdapter) { node.callbacks = scope }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusPropertiesElement) return false
        return scope == other.scope
    }

    override fun hashCode(): Int {
        return scope.delegate.hashCode()
    }

    override fun toString() = "FocusPropertiesElement(scope=$scope)"
}
