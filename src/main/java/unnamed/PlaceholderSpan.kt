/*
 * Replaces its text with zero-width content that is never drawn, and records whether layout has
 * measured it and which font metrics the paint had. getSize is the layout hook: it sets laidOut
 * and captures fontMetrics. Reading fontMetrics before the first getSize call fails because it is
 * lateinit, and reading width before then only logs a warning.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class PlaceholderSpan : ReplacementSpan() {
    lateinit var fontMetrics: Paint.FontMetricsInt

    @JvmField
    var laidOut = false
    val width: Int
        get() {
            if (!laidOut) {
                UiLog.warn("PlaceholderSpan is not laid out yet.")
            }
            return 0
        }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) { }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        laidOut = true
        paint.textSize
        fontMetrics = paint.fontMetricsInt
        // If descent does not exceed ascent the line height is not positive; the failure is
        // reported, but the method still returns width 0.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            UiLog.fail("Invalid fontMetrics: line height can not be negative.")
        }
        return 0
    }
}
