/*
 * After a 500 ms wait, sets offsetState to a starting position for the content, but only in
 * DisplayModeVisible and only while the stored offset is still 0. The position depends on the
 * content size's alignment and goes through density.e0. It is then bounded per axis by the upper
 * values of horizontalDragBounds and verticalDragBounds, the same limits DisplayModeScopeDrag
 * applies on each later drag.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.avatar

import Pb.CenterAlignment
import Pb.DisplayMode
import Pb.DisplayModeConfig
import Pb.DisplayModeVisible
import Pb.EndAlignment
import Pb.StartAlignment
import androidx.compose.runtime.MutableState
import Zd.p_2
import b1.c_2
import b1.f_2
import b1.h_2
import kotlinx.coroutines.delay

internal suspend fun animateDisplayModeOffset(
    displayMode: DisplayMode,
    density: c_2,
    placement: DisplayModeConfig,
    size: Long,
    offsetState: MutableState<o0.b_2>,
) {
    // The zero check below reads offsetState after this wait, so a drag that moved the content off
    // 0 in these 500 ms keeps its position.
    delay(500)
    if (displayMode != DisplayModeVisible) return
    // Only place the content when it has not been moved yet.
    if (offsetState.value.a != 0L) return

    val referenceSize = placement.contentSize
    val alignment = referenceSize.alignment
    val width = h_2.b(size)
    val height = h_2.a(size)
    val contentWidth = referenceSize.width
    val targetOffset =
        when (alignment) {
            // Example: width 400, contentWidth 100 and height 800 give x 150 for each of the three
            // alignments. y is (800 - content height) / 2 for Center, 120 for Start and 560 for
            // End. Any other alignment gives 0 and 0.
            CenterAlignment -> Pair(f_2((width - contentWidth) / 2f), f_2((height - referenceSize.height) / 2f))
            StartAlignment -> Pair(f_2((width - contentWidth) / 2f), f_2(0.15f * height))
            EndAlignment -> Pair(f_2((width - contentWidth) / 2f), f_2(0.7f * height))
            else -> Pair(f_2(width * 0.0f), f_2(height * 0.0f))
        }
    val convertedX = density.e0(targetOffset.first.a)
    val convertedY = density.e0(targetOffset.second.a)
    // Packs the x and y float bits into one offset value.
    val packed = (convertedX.toRawBits().toLong() shl 32) or (convertedY.toRawBits().toLong() and 0xffffffffL)
    val dragRange = horizontalDragBounds(density, placement.arrangement, referenceSize, width)
    val verticalDragRange = verticalDragBounds(density, placement.arrangement, referenceSize, height)
    val maxDragX = dragRange.second
    val maxDragY = verticalDragRange.second
    // An axis whose upper bound is 0 or below is fixed at 0; otherwise the value read back from
    // packed goes to p_2.b with 0 and that bound.
    val restoredX = if (maxDragX <= 0f) 0f else p_2.b(Float.fromBits((packed shr 32).toInt()), 0f, maxDragX)
    val restoredY = if (maxDragY <= 0f) 0f else p_2.b(Float.fromBits((packed and 0xffffffffL).toInt()), 0f, maxDragY)
    val restored = (restoredX.toRawBits().toLong() shl 32) or (restoredY.toRawBits().toLong() and 0xffffffffL)
    offsetState.value = o0.b_2(restored)
}
