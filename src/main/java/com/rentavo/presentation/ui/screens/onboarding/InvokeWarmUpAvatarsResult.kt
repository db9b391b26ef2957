/*
 * Adapts warmUpAvatars into a suspend lambda, passing its Result through unchanged.
 */
package com.rentavo.presentation.ui.screens.onboarding

internal class InvokeWarmUpAvatarsResult(
    val useCase: OnboardingWarmUpUseCaseImpl
) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> {
        return useCase.warmUpAvatars()
    }
}
