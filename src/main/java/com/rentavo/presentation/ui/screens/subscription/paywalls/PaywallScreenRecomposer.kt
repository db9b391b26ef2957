/*
 * Stores the arguments of one paywall screen call, including both click callbacks and the changed
 * and defaults integers, so the call can run again on a new composer.
 */
package com.rentavo.presentation.ui.screens.subscription.paywalls

import L.j
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import paywall.Paywall

/**
 * Runs [RentavoEarlyAdapterPaywallScreen] again with the same arguments when its scope is recomposed.
 */
internal class PaywallScreenRecomposer(
    private val paywall: Paywall,
    private val modifier: Modifier,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The lowest bit of changed is set before the value goes to j.K, and defaults passes
        // through unchanged; the second parameter of invoke is never read.
        RentavoEarlyAdapterPaywallScreen(
            paywall,
            modifier,
            onPrimaryClick,
            onSecondaryClick,
            composer,
            j.K(changed or 1),
            defaults,
        )
    }
}
