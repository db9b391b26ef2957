/*
 * Adapts a no-argument onClick into a Boolean callback, and the checked value is discarded.
 */
package com.rentavo.presentation.ui.composeviews.button

internal class ToggleButtonCheckedChange(
    private val onClick: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onClick.invoke()
    }
}
