/*
 * Wraps the view model's handleError as a two-argument function of a throwable and a continuation,
 * passing only the throwable on.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import kotlin.coroutines.Continuation

internal class OnboardingLanguageErrorHandler(
    private val receiver: OnboardingLanguageViewModelImpl
) : Function2<Throwable, Continuation<*>, Unit> {
    override operator fun invoke(p1: Throwable, p2: Continuation<*>) {
        receiver.handleError(p1)
    }
}
