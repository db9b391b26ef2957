/*
 * Each invocation calls the wrapped callback once and does nothing else.
 */
package com.rentavo.presentation.ui.screens.subscription.paywalls

internal class PaywallCloseClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
