/*
 * Holds size, corner, shadow and drag settings for a floating element; every field has a default,
 * for example 116 by 181 dp, starting as FloatingState.Floating.
 */
package unnamed

import androidx.compose.ui.unit.Dp as DimensionValue

data class FloatingConfiguration(
    val widthDp: DimensionValue = DimensionValue(116f),
    val heightDp: DimensionValue = DimensionValue(181f),
    val cornerRadius: DimensionValue = DimensionValue(25f),
    val shadowElevation: DimensionValue = DimensionValue(8f),
    val initialPosition: FloatingState = FloatingState.Floating,
    val dragEnabled: Boolean = true,
)
