/*
 * Places a composable slot inside a layout container chosen by variant, letting Compose skip the
 * whole body when its inputs are unchanged.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Emits [content] inside a Column when [variant] is 0, and inside a Box otherwise.
 */
class ContentSlotLambda(
    val content: ComposableLambda,
    val variant: Byte,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (variant.toInt()) {
            0 -> {
                // The body runs unless the low two bits of changed equal 2 and the composer
                // reports that the group may be skipped.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Column {
                        // The Column branch passes the scope, the composer and a mask of 6, while
                        // the Box branch passes only the composer and 0, so content must accept
                        // both call shapes.
                        content.invoke(this, composer, 6)
                    }
                } else {
                    // Skipping still has to close the group so the composition stays aligned with
                    // its stored structure.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Box {
                        content.invoke(composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
