package unnamed

import androidx.compose.ui.graphics.painter.Painter

/**
 * The loading state, holding the [painter] shown while loading.
 */
data class LoadingPainterState(
    override val painter: Painter?
) : CoilState() {
    /**
     * Prints the state as Loading rather than the class name.
     */
    override fun toString(): String = "Loading(painter=$painter)"
}
