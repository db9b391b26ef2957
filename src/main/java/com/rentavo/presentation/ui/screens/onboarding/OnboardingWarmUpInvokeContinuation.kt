@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.onboarding

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption state for useCase.invoke, which reads label and result to continue where it
 * suspended.
 */
internal class OnboardingWarmUpInvokeContinuation(
    val useCase: OnboardingWarmUpUseCaseImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed for the use case's state machine.
        this.label = (this.label or Int.MIN_VALUE)
        val value = useCase.invoke(this as Continuation<Any?>)
        // The suspension marker goes up unchanged, so the caller waits for the next resume.
        if (value === COROUTINE_SUSPENDED) {
            return value
        }
        // The callee returns the raw result value, which may hold a failure.
        return Result<Any?>(value)
    }
}
