/*
 * Fills the whole draw area with a linear gradient whose direction comes from an angle in degrees.
 * The gradient ends where a ray from the center at that angle lands after clamping to the bounds,
 * and starts at that point mirrored through the center, so the colors run across the full box.
 */
package com.rentavo.presentation.ui.composeviews.extensions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal class GradientBackgroundLambda(
    private val angle: Float,
    private val colors: List<Color>,
) : Lambda<Unit>(1), (DrawScope) -> Unit {
    override operator fun invoke(drawScope: DrawScope) {
        val angleInRad = angle / 180f * PI
        val x = cos(angleInRad).toFloat()
        val y = sin(angleInRad).toFloat()

        // This is half the diagonal, so the ray reaches or passes the bounds in every direction
        // before clamping; in a 200x100 area it is about 111.8.
        val rad = sqrt((drawScope.size.width.pow(2) + drawScope.size.height.pow(2))) / 2

        val offset = drawScope.center + Offset(x * rad, y * rad)

        // Each axis is clamped on its own, so the point is pulled back onto the rectangle rather
        // than slid along the ray.
        val exactOffset = min(offset.x.coerceAtLeast(0f), drawScope.size.width) to
            min(offset.y.coerceAtLeast(0f), drawScope.size.height)

        // Y is flipped here, so angles turn counterclockwise on screen. In a 100x100 area, 0
        // degrees gives end (100,50) and start (0,50), left to right; 90 degrees gives end (50,0)
        // and start (50,100), bottom to top.
        val end = Offset(exactOffset.first, drawScope.size.height - exactOffset.second)
        val bottomRight = Offset(drawScope.size.width, drawScope.size.height)

        drawScope.drawRect(
            brush =
                Brush.linearGradient(
                    colors = colors,
                    start = bottomRight - end,
                    end = end,
                ),
            size = drawScope.size,
        )
    }
}
