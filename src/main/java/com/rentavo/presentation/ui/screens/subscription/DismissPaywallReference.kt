/*
 * Adapts the receiver's dismiss call into a no-argument suspend function value, usable wherever a
 * suspend () -> Unit is expected.
 */
package com.rentavo.presentation.ui.screens.subscription

import unnamed.UseCaseNavDirections

// Dismiss paywall reference
internal class DismissPaywallReference(
    private val receiver: UseCaseNavDirections,
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.dismiss()
    }
}
