/*
 * Adapts the receiver's openPaywall call into a no-argument suspend function value for callers
 * expecting suspend () -> Unit.
 */
package com.rentavo.presentation.ui.screens.subscription

import unnamed.UseCaseNavDirections

// Open paywall reference
internal class OpenPaywallReference(
    private val receiver: UseCaseNavDirections,
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.openPaywall()
    }
}
