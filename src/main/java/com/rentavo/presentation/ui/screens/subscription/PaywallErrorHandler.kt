/*
 * Error callback that first shows the throwable through the navigation directions, then navigates
 * back with a null argument.
 */
package com.rentavo.presentation.ui.screens.subscription

import unnamed.UseCaseNavDirections

// Paywall error handler
internal class PaywallErrorHandler(
    private val navigation: UseCaseNavDirections,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        navigation.showError(error)
        navigation.navigateBack(null)
    }
}
