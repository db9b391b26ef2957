/*
 * Blur component that turns its two radii and its edge-treatment code into a platform
 * RenderEffect, with equality and text based on those three fields alone.
 */
package unnamed

import android.graphics.RenderEffect

data class BlurEffect(
    val radiusX: Float,
    val radiusY: Float,
    val edgeTreatment: Int,
) : BaseComponent() {
    override fun createRenderEffect(): RenderEffect? =
        if (radiusX == 0f && radiusY == 0f) {
            // When both radii are zero, no blur is built; createOffsetEffect is returned in its
            // place, so zero blur costs no blur pass.
            createOffsetEffect()
        } else {
            createBlurEffect(
                radiusX,
                radiusY,
                edgeTreatment.toTileMode(),
            )
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlurEffect) return false
        return radiusX == other.radiusX && radiusY == other.radiusY && edgeTreatment == other.edgeTreatment
    }

    override fun toString(): String =
        "BlurEffect(renderEffect=null, radiusX=$radiusX, radiusY=$radiusY, edgeTreatment=${tileModeName(edgeTreatment)})"
}
