/*
 * Brush that builds its shader from the draw size and caches it together with the size it was
 * built for. applyTo rebuilds only when no shader is cached or the size differs, and clears the
 * cache for an unspecified size. It then sets the paint's color, shader and alpha only where they
 * differ.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader

abstract class ShaderBrush : BrushBase() {
    var paintShader: Shaderable? = null

    // Packed NaN width and height: no size known yet.
    var shaderSize: Long = 9205357640488583168L

    override fun applyTo(alpha: Float, size: Long, p: PaintHolder) {
        val paint = p.nativePaint as Paint
        var shader = paintShader
        if (shader == null || !sizesEqual(shaderSize, size)) {
            // An unspecified size cannot size a shader, so the cache is reset to the NaN marker,
            // which forces a rebuild once a real size arrives.
            if (size.isUnspecifiedSize) {
                shader = null
                paintShader = null
                shaderSize = 9205357640488583168L
            } else {
                shader = paintShader
                if (shader == null) {
                    shader = Shaderable(16.toByte(), false)
                    paintShader = shader
                }
                shader.value = createShader(size)
                paintShader = shader
                shaderSize = size
            }
        }
        val currentColor = UiUtils.packIntColor(paint.color)
        ColorValue2.defaultColor.let { if (!ColorUtils.isSameColor(currentColor, it)) p.setColor(it) }
        if (p.currentShader != shader?.value) p.setShader(shader?.value)
        // paint.alpha runs from 0 to 255, so it is scaled to 0..1 before comparing; for example,
        // 255 gives 1.0.
        if (paint.alpha / 255.0f != alpha) p.setAlpha(alpha)
    }

    /**
     * Returns a [Shader] to set when the size becomes available or changes.
     */
    abstract fun createShader(size: Long): Shader
}
