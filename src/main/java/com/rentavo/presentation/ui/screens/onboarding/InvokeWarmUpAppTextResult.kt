/*
 * Adapts warmUpAppText into a suspend lambda, passing its Result through unchanged.
 */
package com.rentavo.presentation.ui.screens.onboarding

internal class InvokeWarmUpAppTextResult(
    val useCase: OnboardingWarmUpUseCaseImpl
) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> {
        return useCase.warmUpAppText()
    }
}
