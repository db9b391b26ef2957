/*
 * Draws a rounded rectangle behind each text rect of every highlight. Each shape spans the rect's
 * full height, is inset on both sides by horizontalPadding, and has corners of the given radius.
 * Each path is traced clockwise from the top edge with four quarter arcs and then filled in the
 * highlight's color.
 */
package com.rentavo.presentation.ui.composeviews.extensions

import android.graphics.RectF
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import j8.TextHighlight
import kotlin.jvm.internal.Lambda

internal class WordsBackgroundLambda(
    private val highlights: List<TextHighlight>,
    private val radius: Float,
    private val horizontalPadding: Float,
) : Lambda<Unit>(1), (DrawScope) -> Unit {
    override operator fun invoke(drawScope: DrawScope) {
        highlights.forEach { highlight ->
            val paths =
                highlight.rects.map { rect ->
                    Path().apply {
                        reset()
                        val asAndroidPath = asAndroidPath()
                        val oval = RectF()

                        val startX = rect.left
                        val startY = rect.top

                        // The start is the end of the top-left corner. With left 10, right 110,
                        // radius 6 and padding 4, the shape spans x 14 to 106 and the top edge
                        // runs from 20 to 100.
                        asAndroidPath.moveTo(startX + radius + horizontalPadding, startY)

                        asAndroidPath.lineTo(rect.right - radius - horizontalPadding, startY)

                        // The oval is a 2*radius square in the top-right corner of the inset box,
                        // so its quarter arc joins the top and right edges.
                        oval.set(rect.right - radius * 2 - horizontalPadding, startY, rect.right - horizontalPadding, startY + radius * 2)
                        // The arc sweeps 90 degrees from -90 (top) to 0 (right); with forceMoveTo
                        // false it links to the top edge.
                        asAndroidPath.arcTo(oval, -90f, 90f, false)

                        // The right edge runs down to where the bottom-right corner begins, one
                        // radius above the rect's bottom.
                        asAndroidPath.lineTo(rect.right - horizontalPadding, rect.bottom - radius)

                        oval.set(
                            rect.right - radius * 2 - horizontalPadding,
                            rect.bottom - radius * 2,
                            rect.right - horizontalPadding,
                            rect.bottom,
                        )
                        // The bottom-right quarter arc goes from 0 (right) to 90 (bottom).
                        asAndroidPath.arcTo(oval, 0f, 90f, false)

                        // The bottom edge runs leftward to the start of the bottom-left corner.
                        asAndroidPath.lineTo(startX + radius + horizontalPadding, rect.bottom)

                        oval.set(startX + horizontalPadding, rect.bottom - radius * 2, startX + horizontalPadding + radius * 2, rect.bottom)
                        // The bottom-left quarter arc goes from 90 (bottom) to 180 (left).
                        asAndroidPath.arcTo(oval, 90f, 90f, false)

                        // The left edge runs up to where the top-left corner begins.
                        asAndroidPath.lineTo(startX + horizontalPadding, startY + radius)

                        oval.set(startX + horizontalPadding, startY, startX + horizontalPadding + radius * 2, startY + radius * 2)
                        // The last quarter arc, from 180 to 270, ends at the move-to point, so
                        // close adds no visible segment.
                        asAndroidPath.arcTo(oval, 180f, 90f, false)
                        close()
                    }
                }

            // Paths are filled in order, so a later rect or highlight is painted over an earlier
            // one where they overlap.
            paths.forEach { path ->
                drawScope.drawPath(
                    path = path,
                    color = highlight.color,
                )
            }
        }
    }
}
