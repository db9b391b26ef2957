package unnamed

import androidx.compose.ui.unit.LayoutDirection

/**
 * Parameters for customizing how drawing operations are carried out
 */
class DrawParams {

    /**
     * The density of the current drawing environment
     */
    var density: Density2? = null

    /**
     * The layout direction of the current drawing environment
     */
    var layoutDirection: LayoutDirection? = null

    /**
     * The canvas to draw to
     */
    var canvas: DrawingCanvas? = null

    /**
     * The rectangular bounds of the draw operation
     */
    var size: Long = 0L

    /**
     * Sizes are compared through Sizes.areSame rather than ==.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is DrawParams &&
            density == other.density &&
            layoutDirection == other.layoutDirection &&
            canvas == other.canvas &&
            Sizes.areSame(size, other.size)
    }

    /**
     * density, layoutDirection and canvas must all be set first; a null one throws
     * NullPointerException here, unlike in equals and toString.
     */
    override fun hashCode(): Int {
        var result = density!!.hashCode()
        result = 31 * result + layoutDirection!!.hashCode()
        result = 31 * result + canvas!!.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String {
        return "DrawParams(" +
            "density=$density, " +
            "layoutDirection=$layoutDirection, " +
            "canvas=$canvas, " +
            "size=${Sizes.format(size)}" +
            ")"
    }
}
