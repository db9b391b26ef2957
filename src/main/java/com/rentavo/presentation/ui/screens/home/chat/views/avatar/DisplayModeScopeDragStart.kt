/*
 * Takes a start offset and only sets the scope's visible state to true.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.avatar

internal class DisplayModeScopeDragStart(
    private val receiver: DisplayModeScope,
) : (o0.b_2) -> Unit {
    override fun invoke(startOffset: o0.b_2) {
        receiver.visible.setValue(true)
    }
}
