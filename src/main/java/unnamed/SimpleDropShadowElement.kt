package unnamed

/**
 * Element that creates a [DropShadowNode] and keeps its shape and shadow up to date.
 */
data class SimpleDropShadowElement(val shape: CardShape, val shadow: Shadow) : v76<DropShadowNode>() {
    override fun b(): DropShadowNode {
        val node = DropShadowNode()
        node.shape = shape
        node.shadow = shadow
        return node
    }

    /**
     * The cache is cleared only when shape or shadow changed, so equal updates keep it.
     */
    override fun c(node: DropShadowNode) {
        var cacheInvalid = false
        if (node.shape != shape) {
            cacheInvalid = true
        }
        if (node.shadow != shadow) {
            cacheInvalid = true
        }
        if (cacheInvalid) {
            node.shadowCache = null
        }
        // Assigned after the comparisons; assigning first would hide every change.
        node.shape = shape
        node.shadow = shadow
    }
}
