/*
 * Takes no arguments; passes the scope's current displayMode to onDisplayModeSelected.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.avatar

internal class DisplayModeScopeTap(
    private val receiver: DisplayModeScope,
) : () -> Unit {
    override fun invoke() {
        receiver.onDisplayModeSelected.invoke(receiver.displayMode)
    }
}
