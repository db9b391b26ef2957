/*
 * Measures the wrapped layout, then passes its packed size and the constraints to layoutFunction
 * to get an anchor set and a target, and pushes both into anchorState when the anchors changed. A
 * lookahead pass recomputes only until this node has been measured once in lookahead; later
 * lookahead passes reuse the earlier result, while each non-lookahead pass recomputes. The node is
 * then laid out at the child's own size.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

class AnchoredDraggableNode :
    BaseModifierNode(),
    androidx.compose.ui.node.f {
    lateinit var anchorState: androidx.compose.material3.internal.d
    lateinit var layoutFunction: (PackedIntSize, PackedConstraints) -> Pair<AnchorSet, Any?>
    lateinit var orientation: Orientation

    // Set once a lookahead pass has measured this node; cleared on reset.
    var measuredInLookahead: Boolean = false

    override fun onReset() {
        measuredInLookahead = false
    }

    override fun e(
        measureScope: LayoutScope,
        measurable: MeasurableLayout,
        constraints: Long,
    ): LayoutResult {
        val placeable = measurable.measure(constraints)
        // Example: first lookahead pass, flag false, so it recomputes and sets the flag; the next
        // lookahead pass skips; a main pass recomputes again.
        if (!measureScope.isLookingAhead() || !measuredInLookahead) {
            // Packed size: width in the high 32 bits, height in the low 32 bits.
            val width = placeable.width.toLong() shl 32
            // The mask keeps the height to 32 bits, so it cannot spill into the width half.
            val height = placeable.height.toLong() and 0xFFFFFFFFL
            val size = PackedIntSize(width or height)
            val (anchors, target) = layoutFunction(size, PackedConstraints(constraints))
            val state = anchorState
            if (state.d() != anchors) {
                (state.l_2 as SnapshotValueState).setValue(anchors)
                val mutex = state.e.b
                val locked = mutex.tryLock()
                // The offset is moved here only when tryLock succeeds; otherwise the target goes
                // to state.h without touching the offset.
                if (locked) {
                    try {
                        val offset = state.m
                        val position = state.d().positionOf(target)
                        // A NaN from positionOf leaves the offset as it was.
                        if (!position.isNaN()) {
                            OffsetState.set(offset, position)
                            state.h(null)
                        }
                        state.g(target)
                    } finally {
                        mutex.f(null)
                    }
                }
                if (!locked) {
                    state.h(target)
                }
            }
        }
        // Once true, the flag stays true through later passes until onReset.
        measuredInLookahead = measureScope.isLookingAhead() || measuredInLookahead
        return LayoutScope.layout(
            measureScope,
            placeable.width,
            placeable.height,
            NodePlacement(measureScope, this, placeable, 11.toByte()),
        )
    }
}
