/*
 * Press callback for one DisplayModeState; it ignores the press position and only sets visible to
 * true.
 */
package com.rentavo.presentation.ui.composeviews.display_mode_layout

/** Reveals the handle. */
internal class DisplayModeModifierPress(
    private val receiver: DisplayModeState,
) : (androidx.compose.ui.geometry.Offset) -> Unit {
    override fun invoke(p1: androidx.compose.ui.geometry.Offset) {
        receiver.visible.value = true
    }
}
