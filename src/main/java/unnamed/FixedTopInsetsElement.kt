/*
 * Builds a DecoratingTransformer whose processor is the given FixedTopInsets. On update, it
 * reassigns the processor and calls invalidate only when the state differs. Equality and hash use
 * only state, so onChanged never affects whether two elements match.
 */
package unnamed

private class FixedTopInsetsElement(
    private val state: FixedTopInsets,
    val onChanged: (Any?) -> Unit
) : v76<DecoratingTransformer>() {
    override fun b(): DecoratingTransformer {
        return DecoratingTransformer().apply {
            processor = state
        }
    }

    override fun c(node: DecoratingTransformer) {
        val newState = state
        if (newState != node.processor) {
            node.processor = newState
            node.invalidate()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedTopInsetsElement) return false

        return other.state == state
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }
}
