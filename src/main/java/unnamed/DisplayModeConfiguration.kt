package unnamed

import androidx.compose.ui.unit.Dp
import com.rentavo.uikit.displaymode.DisplayModeAlignment

/** How the display-mode box is laid out in each mode, and the insets of the floating window. */
data class DisplayModeConfiguration(
    val compact: CompactConfiguration,
    val fullscreen: FullscreenConfiguration,
    val floating: FloatingConfiguration,
    val boundaries: DisplayModePaddings,
)

/** The compact box takes the full width and 30 % of the height, placed by [alignment]. */
data class CompactConfiguration(val alignment: DisplayModeAlignment)

/** Insets that keep the floating window away from the container's edges. */
data class DisplayModePaddings(
    private val start: Dp,
    private val top: Dp,
    private val end: Dp,
    private val bottom: Dp,
) {
    fun start(): Dp = start
    fun top(): Dp = top
    fun end(): Dp = end
    fun bottom(): Dp = bottom
}

/** Where the floating window is first placed in its container. */
sealed class FloatingState {
    /** Centred on both axes. */
    object Compact : FloatingState()
    /** Centred horizontally, near the top. */
    object Fullscreen : FloatingState()
    /** Centred horizontally, in the lower part. */
    object Floating : FloatingState()
    /** At the container's origin. */
    object Custom : FloatingState()
}
