/*
 * Adapts the initial use case held by the onboarding warm-up use case into a suspend lambda that
 * executes it and returns Unit.
 */
package com.rentavo.presentation.ui.screens.onboarding

import com.rentavo.domain.usecase.initial.InitialUseCase

internal class InvokeInitialUseCaseResult(
    val useCase: OnboardingWarmUpUseCaseImpl
) : suspend () -> Unit {
    override suspend fun invoke() {
        val initialUseCase: InitialUseCase = useCase.initialUseCase
        initialUseCase.execute()
    }
}
