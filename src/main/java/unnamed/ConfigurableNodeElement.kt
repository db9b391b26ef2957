/*
 * Describes a ConfigurableNode by two values. create builds a node and copies enabled into
 * fineTuneCallback and eventCallback into player, and update copies the same two onto an existing
 * node. Equality and hash cover only those two, so elements that differ only in callback compare
 * equal.
 */
package unnamed

private class ConfigurableNodeElement(
    @JvmField val eventCallback: ElementTarget,
    @JvmField val enabled: Boolean,
    @JvmField val callback: (Any?) -> Any?,
) : NodeElement<ConfigurableNode>() {
    override fun create() = ConfigurableNode().also {
        it.fineTuneCallback = enabled
        it.player = eventCallback
    }

    override fun update(node: ConfigurableNode) {
        node.fineTuneCallback = enabled
        node.player = eventCallback
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as ConfigurableNodeElement
        return eventCallback == other.eventCallback && enabled == other.enabled
    }

    override fun hashCode(): Int = eventCallback.hashCode() * 31 + enabled.hashCode()
}
