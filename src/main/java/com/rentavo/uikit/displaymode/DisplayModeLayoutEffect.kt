/*
 * After waiting 500 ms, gives a CallActiveState overlay whose offset is still zero a starting
 * position. The position comes from the floating config's initialPosition and is clamped to the
 * same drag ranges that onDrag uses. Offsets that are already set are left as they are.
 */
package com.rentavo.uikit.displaymode

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import unnamed.CallActiveState
import unnamed.DisplayMode
import unnamed.DisplayModeConfiguration
import unnamed.FloatingState

internal suspend fun DisplayModeLayoutEffect(
    mode: DisplayMode,
    density: Density,
    config: DisplayModeConfiguration,
    size: DpSize,
    offsetState: MutableState<Offset>,
) {
    delay(500L)

    // Checking for a zero offset means an offset already set by a drag is not overwritten.
    if (mode == CallActiveState && offsetState.value == Offset.Zero) {
        val fcfg = config.floating
        val containerW = size.width
        val containerH = size.height
        val cw = 116.dp
        val ch = 181.dp

        val preset = when (fcfg.initialPosition) {
            // Horizontal centring subtracts cw from the container width. Example: a container
            // 400dp wide gives (400 − 116) / 2 = 142dp.
            FloatingState.Compact -> Pair((containerW - cw) / 2f, (containerH - ch) / 2f)
            FloatingState.Fullscreen -> Pair((containerW - cw) / 2f, containerH * 0.15f)
            FloatingState.Floating -> Pair((containerW - cw) / 2f, containerH * 0.7f)
            is FloatingState.Custom -> Pair(containerW * 0f, containerH * 0f)
        }

        // preset holds Dp values, so each one is converted to pixels to match the units of the
        // drag ranges.
        val rawOffset = with(density) {
            Offset(
                preset.first.value.dp.toPx(),
                preset.second.value.dp.toPx(),
            )
        }
        val wRange = horizontalDragBounds(density, config.boundaries, fcfg, containerW).second
        val hRange = verticalDragBounds(density, config.boundaries, fcfg, containerH).second
        // If an axis has a range of zero or less, that axis is pinned to 0. Otherwise the value is
        // coerced into the range 0 to the range.
        val clamped = Offset(
            x = if (wRange <= 0f) 0f else rawOffset.x.coerceIn(0f, wRange),
            y = if (hRange <= 0f) 0f else rawOffset.y.coerceIn(0f, hRange),
        )
        offsetState.value = clamped
    }
}
