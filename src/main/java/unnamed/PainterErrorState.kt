/*
 * A CoilState holding an optional painter and its failure, printed as Error(...).
 */
package unnamed

import androidx.compose.ui.graphics.painter.Painter

data class PainterErrorState(
    override val painter: Painter?,
    val result: FailureOutcome,
) : CoilState() {
    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
