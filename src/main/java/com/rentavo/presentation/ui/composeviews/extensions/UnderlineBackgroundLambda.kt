/*
 * Draws pill-shaped underlines under text. For each highlight, every rect becomes a closed path: a
 * bar one thickness tall, ending at the rect's bottom shifted by offsetY, with half-circle caps at
 * both ends. It is filled in that highlight's color.
 */
package com.rentavo.presentation.ui.composeviews.extensions

import android.graphics.RectF
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import j8.TextHighlight
import kotlin.jvm.internal.Lambda

internal class UnderlineBackgroundLambda(
    private val highlights: List<TextHighlight>,
    private val thickness: Float,
    private val offsetY: Float,
) : Lambda<Unit>(1), (DrawScope) -> Unit {
    override operator fun invoke(drawScope: DrawScope) {
        highlights.forEach { highlight ->
            val paths =
                highlight.rects.map { rect ->
                    Path().apply {
                        reset()
                        // The Android view shares the Compose path, so the moveTo, lineTo and
                        // arcTo calls below shape the path that gets drawn.
                        val asAndroidPath = asAndroidPath()
                        val oval = RectF()

                        val startX = rect.left
                        // This is the bar's top edge. With bottom 40, thickness 4 and offsetY 2,
                        // the bar spans y 38 to 42 and the caps have radius 2.
                        val startY = rect.bottom - thickness + offsetY
                        val radius = thickness / 2

                        asAndroidPath.moveTo(startX + radius, startY)

                        // The top edge is shortened by one radius on each side to leave room for
                        // the round caps.
                        asAndroidPath.lineTo(rect.right - radius, startY)

                        oval.set(rect.right - thickness, startY, rect.right, rect.bottom + offsetY)
                        // The sweep goes from the top of the right cap, -90 degrees, through 180
                        // degrees to its bottom; with forceMoveTo false the arc joins the line
                        // drawn before it.
                        asAndroidPath.arcTo(oval, -90f, 180f, false)

                        // The bottom edge runs back leftward at the shifted bottom, rect.bottom +
                        // offsetY.
                        asAndroidPath.lineTo(startX + radius, rect.bottom + offsetY)

                        oval.set(startX, startY, startX + thickness, rect.bottom + offsetY)
                        // The left cap goes from 90 degrees at the bottom round to the top,
                        // meeting the starting point before close.
                        asAndroidPath.arcTo(oval, 90f, 180f, false)

                        close()
                    }
                }

            // Each highlight's paths are all built first and then filled one by one in that
            // highlight's color.
            paths.forEach { path ->
                drawScope.drawPath(
                    path = path,
                    color = highlight.color,
                )
            }
        }
    }
}
