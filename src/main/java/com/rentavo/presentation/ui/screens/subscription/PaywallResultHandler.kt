/*
 * Routes a Result<Boolean> onward. On success, true navigates to the trial destination and false
 * to the paywall destination, both carrying the opening context. On failure, the error is shown
 * and navigation goes back.
 */
package com.rentavo.presentation.ui.screens.subscription

import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import unnamed.ActionMiddlePaywallFragmentToPaywall
import unnamed.ActionMiddlePaywallFragmentToTrialFragment
import unnamed.UseCaseNavDirections

// Paywall result handler
internal class PaywallResultHandler(
    private val context: OpeningContext,
    private val navigation: UseCaseNavDirections,
) : suspend (Result<Boolean>) -> Unit {
    override suspend fun invoke(result: Result<Boolean>) {
        val error = result.exceptionOrNull()
        if (error == null) {
            // getOrThrow cannot throw here because exceptionOrNull returned null, so the result
            // holds a success value.
            val isTrialFunnelEnabled = result.getOrThrow()
            if (isTrialFunnelEnabled) {
                navigation.navigate(
                    ActionMiddlePaywallFragmentToTrialFragment(context), null
                )
            } else {
                navigation.navigate(ActionMiddlePaywallFragmentToPaywall(context), null)
            }
        } else {
            navigation.showError(error)
            navigation.navigateBack(null)
        }
    }
}
