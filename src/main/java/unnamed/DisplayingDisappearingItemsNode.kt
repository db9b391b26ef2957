/*
 * Registers itself as the animator's j when attached. On detach, it calls the animator's e() and
 * sets b to null and c to -1. Drawing walks the animator's i list and translates the canvas around
 * drawLayer for each item. It then calls drawScope.a() after them.
 */
package unnamed

/**
 * Draws the layers of the animator's disappearing items, shifted by the difference
 * between each item's offset and its layer's offset.
 */
internal class DisplayingDisappearingItemsNode : ModifierNode(), NodeCallbacks {
    lateinit var animator: androidx.compose.foundation.lazy.layout.e

    override fun onAttach() {
        animator.j = this
    }

    override fun onDetach() {
        val animator = this.animator
        animator.e()
        animator.b = null
        animator.c = -1
    }

    /**
     * Two nodes are equal when their animators are equal, and hashCode uses the animator alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsNode) return false

        if (animator != other.animator) return false

        return true
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun onNodeUpdated(drawScope: androidx.compose.ui.node.i) {
        val canvas = drawScope.a

        val updateContext = animator
        val disappearingItems = updateContext.i
        for (i in 0 until disappearingItems.size) {
            val itemInfo = disappearingItems[i] as androidx.compose.foundation.lazy.layout.c
            val placementAnimationNode = itemInfo.n
            // Items without an n are not drawn.
            if (placementAnimationNode != null) {
                val target = itemInfo.m
                val current = placementAnimationNode.t
                // Offsets pack x in the high 32 bits and y in the low; target (100, 50) against
                // current (80, 60) gives dX = 20, dY = -10.
                val dX = (target shr 32).toInt().toFloat() - (current shr 32).toInt()
                val dY = (target and 0xffffffffL).toInt().toFloat() - (current and 0xffffffffL).toInt()
                (canvas.drawContext.transform as ViewModelProvider).translate(dX, dY)
                // The finally block undoes the translation even if drawing throws, so later items
                // and the content are not shifted.
                try {
                    DispatcherUtils.drawLayer(drawScope, placementAnimationNode)
                } finally {
                    (canvas.drawContext.transform as ViewModelProvider).translate(-dX, -dY)
                }
            }
        }

        drawScope.a()
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsNode(animator=$animator)"
    }
}
