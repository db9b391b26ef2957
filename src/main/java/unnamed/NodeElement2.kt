/*
 * Defines a modifier element that keeps a BadgeNode registered with the value factory resolves for
 * key. create registers a fresh node. update unregisters the node's old value before storing and
 * registering a newly resolved one, so a node holds one registration at a time. Equality on key
 * and factory decides whether two elements are interchangeable.
 */
package unnamed

internal class NodeElement2(val key: SubchannelPicker, val factory: NodeValueFactory) :
    ModifierNodeElement2<ModifierNode>() {

    override fun create(): ModifierNode {
        val value = factory.resolve(key)
        val node = BadgeNode()
        node.value = value
        node.register(value)
        return node
    }

    override fun update(node: ModifierNode) {
        val badge = node as BadgeNode
        val value = factory.resolve(key)
        badge.unregister(badge.value)
        badge.value = value
        badge.register(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement2) return false
        if (key != other.key) return false
        if (factory != other.factory) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + factory.hashCode()
        return result
    }
}
