/*
 * Keeps the resume state of shouldEnforceAgeRestrictionForMinors while that method is suspended.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes shouldEnforceAgeRestrictionForMinors after suspension
class ShouldEnforceContinuation(private val viewModel: OnboardingAgeViewModel, c: ContinuationImpl?): ContinuationImpl(c) {
    /**
     * Stores the result, sets the sign bit of label, and calls the method again with itself so it
     * resumes from its saved label.
     */
    var label: Int = 0; var result: Any? = null; override fun invokeSuspend(r: Any?): Any? { this.result = r; label = label or Int.MIN_VALUE; return viewModel.shouldEnforceAgeRestrictionForMinors(this) }
}
