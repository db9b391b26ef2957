/*
 * Dismiss callback for one DisplayModeState: clears its visible flag first, then runs its onHide
 * callback.
 */
package com.rentavo.presentation.ui.composeviews.display_mode_layout

/** Hides the handle and notifies [DisplayModeState.onHide]. */
internal class DisplayModeModifierDismiss(
    private val receiver: DisplayModeState,
) : () -> Unit {
    override fun invoke() {
        receiver.visible.value = false
        receiver.onHide()
    }
}
