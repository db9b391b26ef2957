/*
 * After a 500 ms pause, gives floating content a starting offset if it still sits at the origin.
 * The offset comes from the content's placement and is then clamped into the allowed offset range.
 * A nonzero offset, such as one already set by dragging, is left alone.
 */
package com.rentavo.presentation.ui.composeviews.display_mode_layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import displaymode.BottomPlacement
import displaymode.CenteredPlacement
import displaymode.DisplayMode
import displaymode.DisplayModeConfig
import displaymode.FloatingDisplayMode
import displaymode.TopPlacement
import kotlinx.coroutines.delay

internal suspend fun settleDisplayMode(
    mode: DisplayMode,
    density: Density,
    config: DisplayModeConfig,
    size: DpSize,
    offsetState: MutableState<Offset>,
) {
    delay(500L)
    if (mode == FloatingDisplayMode && offsetState.value == Offset.Zero) {
        val content = config.content
        val placement = content.placement
        val w = size.width
        val h = size.height
        val aw = content.width
        val ah = content.height
        // Initial position of the content inside the available area, by its placement
        offsetState.value = with(density) {
            Offset(
                x = when (placement) {
                    // Each listed placement centres horizontally; e.g. width 400 dp and content
                    // 100 dp give 150 dp, converted to pixels.
                    CenteredPlacement -> ((w - aw) / 2f).toPx()
                    TopPlacement -> ((w - aw) / 2f).toPx()
                    BottomPlacement -> ((w - aw) / 2f).toPx()
                    else -> (w * 0f).toPx()
                },
                y = when (placement) {
                    CenteredPlacement -> ((h - ah) / 2f).toPx()
                    // Top and bottom use fixed fractions of the height, e.g. 600 dp gives 90 dp or
                    // 420 dp.
                    TopPlacement -> (h * 0.15f).toPx()
                    BottomPlacement -> (h * 0.70f).toPx()
                    else -> (h * 0f).toPx()
                },
            )
        }.let { anchor ->
            val minX = horizontalOffsetRange(density, config.insets, content, w).second
            // These hold each range's upper bound; an axis whose bound is not positive is pinned
            // at 0.
            val minY = verticalOffsetRange(density, config.insets, content, h).second
            Offset(
                x = if (minX > 0f) anchor.x.coerceIn(0f, minX) else 0f,
                y = if (minY > 0f) anchor.y.coerceIn(0f, minY) else 0f,
            )
        }
    }
}
