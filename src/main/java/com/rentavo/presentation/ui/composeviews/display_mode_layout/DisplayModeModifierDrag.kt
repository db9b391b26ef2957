/*
 * Drag handler that adds each drag delta to the shared offset state, clamping each axis between
 * zero and the upper bound of that axis's allowed offset range.
 */
package com.rentavo.presentation.ui.composeviews.display_mode_layout

import androidx.compose.ui.geometry.Offset

/** Moves the content by the drag amount, kept inside the allowed offset range. */
internal class DisplayModeModifierDrag(
    private val receiver: DisplayModeState,
) : (androidx.compose.ui.input.pointer.PointerInputChange, androidx.compose.ui.geometry.Offset) -> Unit {
    override fun invoke(
        p1: androidx.compose.ui.input.pointer.PointerInputChange,
        p2: androidx.compose.ui.geometry.Offset,
    ) {
        val dragOffsetState = receiver.offsetState
        // Marks the change consumed so other gesture handlers that check consumption skip this
        // drag.
        p1.consume()
        val insets = receiver.callInfo.insets
        val density = receiver.density
        val content = receiver.callInfo.content
        val size = receiver.size
        val maxX = (horizontalOffsetRange(density, insets, content, size.width)).second.toFloat()
        val maxY = (verticalOffsetRange(density, insets, content, size.height)).second.toFloat()
        // With no room on either axis, the content is pinned at the origin.
        if (maxX <= 0f && maxY <= 0f) {
            dragOffsetState.value = Offset.Zero
        } else {
            val currentOffset: Offset = dragOffsetState.value
            val dragAmount: Offset = p2
            // An axis with no room stays at 0; e.g. maxX 100, current x 90, drag 30 gives 120,
            // clamped to 100.
            val x: Float =
                if (maxX > 0f) (currentOffset.x + dragAmount.x).coerceIn(0f, maxX) else 0f
            val y: Float =
                if (maxY > 0f) (currentOffset.y + dragAmount.y).coerceIn(0f, maxY) else 0f
            dragOffsetState.value = Offset(x, y)
        }
    }
}
