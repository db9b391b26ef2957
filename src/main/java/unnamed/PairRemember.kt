/*
 * Returns the shared DefaultPair when tint and shape are both defaults; otherwise it remembers one
 * BoxMeasurePolicy per tint and shape across recompositions.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

val DefaultPair = BoxMeasurePolicy(TintDefaults.Default, AlignmentConstants.DefaultShape)

@Composable
internal fun rememberPair(tint: Tint, shape: Shape): BoxMeasurePolicy =
    if (tint == TintDefaults.Default && shape == AlignmentConstants.DefaultShape) {
        DefaultPair
    } else {
        remember(tint, shape) {
            BoxMeasurePolicy(tint, shape)
        }
    }
