/*
 * Handles each drag step: consumes the pointer change, adds dragAmount to dragOffset and clamps
 * each axis. The clamp uses the second element of the horizontal and vertical drag bounds.
 */
package com.rentavo.uikit.displaymode

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal fun DisplayModeModifier.onDrag(
    change: PointerInputChange,
    dragAmount: Offset,
) {
    // Consuming the change stops other handlers from also acting on this movement.
    change.consume()

    val currentDragOffset = dragOffset

    val d = density
    val b = config.boundaries
    val cfg = config.floating
    val sz = size

    val wRange = horizontalDragBounds(d, b, cfg, sz.width).second

    val hRange = verticalDragBounds(d, b, cfg, sz.height).second

    // Можно перетаскивать только если есть куда двигать (хотя бы по одной оси)
    if (wRange <= 0f && hRange <= 0f) {
        currentDragOffset.value = Offset.Zero
        return
    }

    val newOffset = currentDragOffset.value + dragAmount

    // Example: with wRange 300, an x offset of 290 and a drag of +20, x is clamped to 300.
    val clamped = Offset(
        x = if (wRange <= 0f) 0f else newOffset.x.coerceIn(0f, wRange),
        y = if (hRange <= 0f) 0f else newOffset.y.coerceIn(0f, hRange),
    )

    currentDragOffset.value = clamped
}
