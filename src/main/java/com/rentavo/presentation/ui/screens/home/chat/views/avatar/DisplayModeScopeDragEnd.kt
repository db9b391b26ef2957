/*
 * Takes no arguments; sets the scope's visible state to false first, then calls onDismiss.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.avatar

internal class DisplayModeScopeDragEnd(
    private val receiver: DisplayModeScope,
) : () -> Unit {
    override fun invoke() {
        receiver.visible.setValue(false)
        receiver.onDismiss.invoke()
    }
}
