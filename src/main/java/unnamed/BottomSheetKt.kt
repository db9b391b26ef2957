package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource

import com.rentavo.app.R

/**
 * Tween animation spec for the sheet.
 */
internal val sheetAnimation = tween<Float>(
    durationMillis = 300,
    easing = FastOutSlowInEasing
)

/**
 * Drag handle for a bottom sheet: shows [content] inside a tooltip container
 * labelled with the drag handle description.
 *
 * @param content the content of the drag handle
 */
@Composable
internal fun BottomSheetDragHandle(
    content: @Composable () -> Unit
) {
    // Resolved here and captured by the tooltip text lambda below.
    val c = stringResource(id = R.string.m3c_bottom_sheet_drag_handle_description)

    Box(
        modifier = Modifier
            .then(AlignElement(AlignmentConstants.dragHandle))
    ) {
        // Arguments in order: placement, tooltip text, state, then null and false, then the handle
        // content.
        TooltipContainer(
            rememberTooltipPlacement(),
            { Text(text = c) },
            rememberTooltipContainerState(),
            null,
            false,
            content,
        )
    }
}

/**
 * Creates and remembers a [SheetState].
 *
 * @param skipPartiallyExpanded Whether to skip the partially expanded state.
 * @param confirmValueChange Callback invoked to confirm or veto a pending state change.
 * @param initialValue The initial value of the state.
 * @param skipHiddenState Whether to skip the hidden state.
 */
@Composable
public fun rememberBottomSheetState(
    skipPartiallyExpanded: Boolean = false,
    confirmValueChange: (SheetValue) -> Boolean,
    initialValue: SheetValue,
    skipHiddenState: Boolean = false,
): SheetState {
    val density = LocalDensity.current
    val positionalThreshold = SheetThresholdDefaults.PositionalThreshold
    val velocityThreshold = SheetThresholdDefaults.VelocityThreshold
    // The providers are remembered per density and threshold, so the pixel values are recomputed
    // only when one of them changes.
    val positionalThresholdProvider = remember(density, positionalThreshold) {
        { with(density) { positionalThreshold.toPx() } }
    }
    val velocityThresholdProvider = remember(density, velocityThreshold) {
        { with(density) { velocityThreshold.toPx() } }
    }
    // These keys drop the saved state when a flag or the callback instance changes; initialValue
    // is not a key, so later changes to it are ignored.
    return rememberSaveable(
        skipPartiallyExpanded, confirmValueChange, skipHiddenState,
        saver = SheetState.Saver(
            skipPartiallyExpanded,
            positionalThresholdProvider,
            velocityThresholdProvider,
            confirmValueChange,
            skipHiddenState
        )
    ) {
        // Runs only when nothing is restored; after recreation the Saver rebuilds the state
        // instead.
        SheetState(
            skipPartiallyExpanded,
            positionalThresholdProvider,
            velocityThresholdProvider,
            initialValue,
            confirmValueChange,
            skipHiddenState,
        )
    }
}
