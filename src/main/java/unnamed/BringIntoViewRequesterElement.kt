/*
 * Modifier element that creates a node holding the requester and, on update, moves the node from
 * the old requester's modifiers set to the new one before storing the new requester on it.
 * Equality and hash depend only on the requester.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequesterImpl

private class BringIntoViewRequesterElement(
    val requester: BringIntoViewRequesterImpl
) : ModifierNodeElement<BringIntoViewRequesterNode>() {
    override fun create(): BringIntoViewRequesterNode =
        BringIntoViewRequesterNode().also {
            it.requester = requester
        }

    /**
     * Removal from the old requester comes first, so the node never sits in two requesters' sets
     * at once.
     */
    override fun update(node: BringIntoViewRequesterNode) {
        val oldRequester = node.requester
        if (oldRequester is BringIntoViewRequesterImpl) {
            oldRequester.modifiers.remove(node)
        }
        val newRequester = requester
        if (newRequester is BringIntoViewRequesterImpl) {
            newRequester.modifiers.add(node)
        }
        node.requester = newRequester
    }

    override fun hashCode(): Int {
        return requester.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BringIntoViewRequesterElement && requester == other.requester
    }
}
