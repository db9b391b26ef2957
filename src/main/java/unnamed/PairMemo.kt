/*
 * Returns a column layout policy for an arrangement and alignment, handing back one shared
 * instance for the default pair and a remembered instance for any other pair.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object PairMemo {
    val DEFAULT_PAIR = ColumnLayoutPolicy(ArrangementConstants.DEFAULT_ARRANGEMENT, AlignmentHolder.DEFAULT_ALIGNMENT)

    @Composable
    fun rememberPair(arrangement: ArrangementSpec, horizontalBias: HorizontalBias): ColumnLayoutPolicy {
        if (arrangement == ArrangementConstants.DEFAULT_ARRANGEMENT && horizontalBias == AlignmentHolder.DEFAULT_ALIGNMENT) {
            return DEFAULT_PAIR
        }

        // remember is keyed on both inputs, so a change to either builds a fresh policy.
        return remember(arrangement, horizontalBias) { ColumnLayoutPolicy(arrangement, horizontalBias) }
    }
}
