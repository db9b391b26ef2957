/*
 * Sets a text paint to fill or stroke from the held DrawStyle whenever the span updates the draw
 * state. Stroke copies width, miter and path effect and maps integer join and cap codes to paint
 * constants, while Fill only switches the paint style.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Applies a [DrawStyle] to the text paint: [Fill] draws filled glyphs, [Stroke] draws
 * outlines with its width, miter, join, cap and path effect.
 */
class StrokeStyleSpan(@JvmField val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        val stylizedPaint = paint ?: return

        when (val drawStyle: DrawStyle = style) {
            is Stroke -> {
                stylizedPaint.style = Paint.Style.STROKE
                stylizedPaint.strokeWidth = drawStyle.width
                stylizedPaint.strokeMiter = drawStyle.miter
                // Codes 0, 1 and 2 select miter, round and bevel joins, and any other code falls
                // back to miter. Unknown cap codes fall back to butt in the same way.
                stylizedPaint.strokeJoin = when (drawStyle.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                stylizedPaint.strokeCap = when (drawStyle.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                stylizedPaint.pathEffect = drawStyle.pathEffect?.effect
            }
            // Fill leaves the paint's stroke width, join, cap and path effect as they were.
            Fill -> {
                stylizedPaint.style = Paint.Style.FILL
            }
            else -> {
                ErrorReporter.unexpectedCase()
            }
        }
    }
}
