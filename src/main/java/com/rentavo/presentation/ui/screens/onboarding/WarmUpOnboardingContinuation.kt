/*
 * Keeps the suspension state of warmUpOnboarding; each resumption stores the incoming value,
 * updates label and calls warmUpOnboarding again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.onboarding

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class WarmUpOnboardingContinuation
constructor(
    val useCase: OnboardingWarmUpUseCaseImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    // current, step1 and step2 are never read or written in this class itself.
    var current: OnboardingWarmUpUseCaseImpl? = null
    var step1: Any? = null
    var step2: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed for the use case's state machine.
        this.label = this.label or Integer.MIN_VALUE
        val res = this.useCase.warmUpOnboarding(this as Continuation<Any?>)
        // A suspension marker passes through unwrapped; any other value is wrapped as a Result.
        return if (res === COROUTINE_SUSPENDED) res else Result<Any?>(res)
    }
}
