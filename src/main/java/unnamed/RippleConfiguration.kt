/*
 * Ripple color holder that only this module can construct, defaulting to Color.Unspecified; its
 * hash and text include a null rippleAlpha slot.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class RippleConfiguration internal constructor(
    val color: Color = Color.Unspecified,
) {
    override fun hashCode(): Int = color.hashCode() * 31

    override fun toString(): String = "RippleConfiguration(color=$color, rippleAlpha=null)"
}
