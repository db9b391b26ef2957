/*
 * Adapts warmUpOnboarding into a suspend lambda, passing its Result through unchanged to the
 * caller.
 */
package com.rentavo.presentation.ui.screens.onboarding

internal class InvokeWarmUpOnboardingResult(
    val useCase: OnboardingWarmUpUseCaseImpl
) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> {
        return useCase.warmUpOnboarding()
    }
}
