/*
 * Tap callback for one DisplayModeState; it takes no input and reports the state's anchor through
 * onTap.
 */
package com.rentavo.presentation.ui.composeviews.display_mode_layout

/** Passes [DisplayModeState.anchor] to [DisplayModeState.onTap]. */
internal class DisplayModeModifierTap(
    private val receiver: DisplayModeState,
) : () -> Unit {
    override fun invoke() {
        receiver.onTap(receiver.anchor)
    }
}
