/*
 * Draws the window content of a modal bottom sheet. It fills the window with a box, pads it for
 * the soft keyboard, and adds the scrim before the sheet body so the sheet paints over the scrim.
 * Every parameter is stored as a field and passed on to ModalBottomSheetContent on each
 * composition.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.ModalBottomSheetContent
import androidx.compose.material3.Scrim
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

class ModalSheetContent(
    val scrimColor: Color,
    val onDismissRequest: () -> Unit,
    val sheetState: SheetState,
    val sheetProperties: ModalSheetProperties,
    val animationSpec: Animatable<Float, AnimationVector1D>,
    val shape: CoroutineScope,
    val confirmValueChange: (Float) -> Unit,
    val modifier: Modifier,
    val tonalElevation: Dp,
    val sheetSwipeEnabled: Boolean,
    val windowInsets: Shape,
    val contentColor: Color,
    val surfaceColor: Color,
    val sheetContent: @Composable (() -> Unit),
    val dragHandle: @Composable (() -> WindowInsets),
    val contentSlot: @Composable (ColumnScope.() -> Unit),
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(
        lastGroup: Composer,
        identityHashCode: Int,
    ) {
        // The body runs unless the low two bits of the change mask equal 2 and the composer allows
        // skipping.
        if (lastGroup.shouldExecute(identityHashCode and 3 != 2, identityHashCode and 1)) {
            // Marking the box as a traversal group keeps the scrim and the sheet together in
            // accessibility focus order.
            Box(Modifier.fillMaxSize().imePadding().semantics { isTraversalGroup = true }) {
                // The scrim follows the target value, so it starts hiding as soon as the sheet
                // begins moving to Hidden, not when the sheet gets there.
                Scrim(
                    color = scrimColor,
                    onDismissRequest = onDismissRequest,
                    visible = sheetState.targetValue != SheetValue.Hidden,
                )
                // The arguments are positional, so their order must match the callee's parameter
                // list exactly. The fixed 0.dp sits between surfaceColor and sheetContent.
                ModalBottomSheetContent(
                    animationSpec,
                    shape,
                    onDismissRequest,
                    confirmValueChange,
                    modifier,
                    sheetState,
                    tonalElevation,
                    sheetSwipeEnabled,
                    windowInsets,
                    contentColor,
                    surfaceColor,
                    0.dp,
                    sheetContent,
                    dragHandle,
                    contentSlot,
                )
            }
        } else {
            // Skipping still closes the group so the composition stays consistent.
            lastGroup.skipToGroupEnd()
        }
    }
}
