/*
 * Keeps the suspension state of warmUpAppText; each resumption stores the incoming value, updates
 * label and calls warmUpAppText again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.onboarding

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class WarmUpAppTextContinuation
constructor(
    val useCase: OnboardingWarmUpUseCaseImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    // Raw value the coroutine was last resumed with, which may encode a failure.
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed for the use case's state machine.
        this.label = this.label or Integer.MIN_VALUE
        val res = this.useCase.warmUpAppText(this as Continuation<Any?>)
        return if (res === COROUTINE_SUSPENDED) res else Result<Any?>(res)
    }
}
