/*
 * Pairs window bounds with a display density. It can be built from RectBounds or from an Android
 * Rect, and toRect converts back.
 */
package unnamed

import android.graphics.Rect

class WindowMetrics2(bounds: RectBounds, density: Float) {

    val bounds: RectBounds
    val density: Float

    init {
        this.bounds = bounds
        this.density = density
    }

    /**
     * Wraps the Rect in RectBounds before delegating to the primary constructor.
     */
    constructor(rect: Rect, density: Float) : this(RectBounds(rect), density)

    override fun toString(): String = "WindowMetrics(_bounds=" + bounds + ", density=" + density + ")"

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = result * 31 + density.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any object of another class compares unequal.
        if (WindowMetrics2::class.java != other?.javaClass) return false
        val metrics: WindowMetrics2 = other as WindowMetrics2
        if (bounds != metrics.bounds) return false
        if (density != metrics.density) return false
        return true
    }

    /**
     * Each call builds a new Rect from the four stored edges.
     */
    fun toRect(): Rect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
}
