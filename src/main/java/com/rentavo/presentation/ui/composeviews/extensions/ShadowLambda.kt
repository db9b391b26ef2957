/*
 * Paints a shadow rectangle straight onto the scope's canvas with a framework paint. The edges are
 * stretched outward by the offsets on the top and left and by the spreads on the bottom and right.
 */
package com.rentavo.presentation.ui.composeviews.extensions

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

internal class ShadowLambda(
    private val blurRadius: Dp,
    private val color: Color,
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val spreadX: Dp,
    private val spreadY: Dp,
) : Lambda<Unit>(1), (DrawScope) -> Unit {
    // Draws a rectangle, blurred unless the radius is zero, behind the content
    override operator fun invoke(scope: DrawScope) {
        val canvas = scope.drawContext.canvas

        val paint = Paint()
        paint.asFrameworkPaint().apply {
            // With a zero radius no mask filter is set, so the rectangle is drawn with hard edges.
            if (blurRadius != 0.dp) {
                // The Dp radius is turned into pixels with the scope's density; NORMAL blurs both
                // inside and outside the edge.
                maskFilter = BlurMaskFilter(with(scope) { blurRadius.toPx() }, BlurMaskFilter.Blur.NORMAL)
            }
            // The qualifier is needed because inside apply a bare color would mean the framework
            // paint's own property.
            color = this@ShadowLambda.color.toArgb()
        }
        // For a 100x50 area with 4px offsets and 4px spreads the rectangle is (-4,-4) to (104,54),
        // so positive offsets push the top and left edges outward.
        canvas.drawRect(
            -with(scope) { offsetX.toPx() },
            -with(scope) { offsetY.toPx() },
            scope.size.width + with(scope) { spreadX.toPx() },
            scope.size.height + with(scope) { spreadY.toPx() },
            paint,
        )
    }
}
