/*
 * Wraps a no-argument action so that invoking this object runs it.
 */
package com.rentavo.presentation.ui.screens.onboarding.avatar

class NegativeButtonClick(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
