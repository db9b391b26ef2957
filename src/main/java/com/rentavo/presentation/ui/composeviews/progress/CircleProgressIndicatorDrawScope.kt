/*
 * Builds a draw block for a circular progress ring. It rotates around the drawing area's centre,
 * draws a track arc in CustomColors.progressTrack, and then draws a second arc in the given color
 * whose sweep follows progress. Both arcs share one offset, size and stroke style.
 */
package com.rentavo.presentation.ui.composeviews.progress

import com.google.android.gms.common.internal.p_2
import drawing.DrawingScope
import drawing.StrokeStyle
import offsets.OffsetMath
import sizes.SizeMath
import theme.CustomColors
import transform.DrawTransform

/**
 * Diameter is size minus strokeWidth in px, and each arc starts half a stroke in. With size 48px
 * and stroke 4px, the ring spans (2,2) to (46,46). The sweep is progress / 100 * 360, so 25 gives
 * 90 degrees. Both casts throw ClassCastException on other types, and save() must stay paired with
 * the final restore().
 */
@Suppress("FunctionName")
fun CircleProgressIndicatorDrawScope(
    size: Float,
    strokeWidth: Float,
    rotation: Float,
    color: Long,
    progress: Int,
): (DrawingScope) -> Unit = { drawScope: DrawingScope ->
    val diameter = drawScope.toPx(size) - drawScope.toPx(strokeWidth)

    val drawContext = drawScope.drawContext()
    val previousSize = drawContext.N()
    drawContext.K().save()
    // Rotate the canvas around the centre of the drawing area.
    val transform = drawContext.b as DrawTransform
    val pivot = SizeMath.center((transform.context as p_2).N())
    transform.rotate(rotation, pivot)
    // Full background track, then the arc for the current progress.
    DrawingScope.drawArc(
        drawScope,
        CustomColors.progressTrack,
        0.0f,
        36000.0f,
        OffsetMath.offsetOf(drawScope.toPx(strokeWidth) / 2, drawScope.toPx(strokeWidth) / 2),
        SizeMath.sizeOf(diameter, diameter),
        StrokeStyle(drawScope.toPx(strokeWidth), 0.0f, 1, 0, 26),
        832,
    )
    DrawingScope.drawArc(
        drawScope,
        color,
        0.0f,
        progress / 100.0f * 360,
        OffsetMath.offsetOf(drawScope.toPx(strokeWidth) / 2, drawScope.toPx(strokeWidth) / 2),
        SizeMath.sizeOf(diameter, diameter),
        StrokeStyle(drawScope.toPx(strokeWidth), 0.0f, 1, 0, 26),
        832,
    )
    drawContext.K().restore()
    drawContext.Z(previousSize)
}
