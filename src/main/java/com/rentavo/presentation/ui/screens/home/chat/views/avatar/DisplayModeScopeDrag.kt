/*
 * Used as a function of a pointer change and a drag amount on a DisplayModeScope. Each call adds
 * dragAmount to the scope's offset axis by axis and writes back the result bounded by the upper
 * values of horizontalDragBounds and verticalDragBounds, recomputed from the scope's current
 * placement, size and density.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.avatar

import B0.o_2
import Zd.p_2
import b1.h_2

internal class DisplayModeScopeDrag(
    private val receiver: DisplayModeScope,
) : (o_2, o0.b_2) -> Unit {
    override fun invoke(
        pointerInputChange: o_2,
        dragAmount: o0.b_2,
    ) {
        // This runs before any bounds check, so it happens even when the offset is then reset to
        // 0.
        pointerInputChange.a()
        val placement = receiver.placement
        val size = receiver.size
        val boxWidth = h_2.b(size)
        val density = receiver.density
        val horizontalDragRange =
            horizontalDragBounds(
                density,
                placement.arrangement,
                placement.contentSize,
                boxWidth,
            )
        val verticalDragRange =
            verticalDragBounds(
                density,
                placement.arrangement,
                placement.contentSize,
                h_2.a(size),
            )
        val maxDragX = horizontalDragRange.second
        val maxDragY = verticalDragRange.second
        val offset = receiver.offset
        // With no room on either axis the offset goes straight to 0; with room on only one axis,
        // the other is pinned to 0 below.
        if (maxDragX <= 0f && maxDragY <= 0f) {
            offset.setValue(o0.b_2(0L))
            return
        }
        // Offsets keep x in the high 32 bits and y in the low 32 bits.
        val nextX = Float.fromBits((offset.getValue().a shr 32).toInt()) + Float.fromBits((dragAmount.a shr 32).toInt())
        val nextY =
            Float.fromBits((offset.getValue().a and 0xffffffffL).toInt()) +
                Float.fromBits((dragAmount.a and 0xffffffffL).toInt())
        // Example: a stored x of 50 plus a drag x of 30 gives 80, which is passed to p_2.b with 0
        // and maxDragX.
        val normalizedNextX = if (maxDragX <= 0f) 0f else p_2.b(nextX, 0f, maxDragX)
        val normalizedNextY = if (maxDragY <= 0f) 0f else p_2.b(nextY, 0f, maxDragY)
        val packed =
            (normalizedNextX.toRawBits().toLong() shl 32) or (normalizedNextY.toRawBits().toLong() and 0xffffffffL)
        offset.setValue(o0.b_2(packed))
    }
}
