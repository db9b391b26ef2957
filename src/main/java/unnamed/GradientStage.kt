/*
 * One gradient stage: a list of colors, its stop position and a blend window width.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class GradientStage(
    val colors: List<Color>,
    val stop: Float,
    val blendWindow: Float,
)
