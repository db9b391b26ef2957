/*
 * Keeps the suspension state of warmUpAvatars; each resumption stores the incoming value, updates
 * label and calls warmUpAvatars again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.onboarding

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class WarmUpAvatarsContinuation
constructor(
    val useCase: OnboardingWarmUpUseCaseImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    // current, avatar and iterator are never read or written in this class itself.
    var current: OnboardingWarmUpUseCaseImpl? = null
    var avatar: Any? = null
    var iterator: Iterator<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed for the use case's state machine.
        this.label = this.label or Integer.MIN_VALUE
        val res = this.useCase.warmUpAvatars(this as Continuation<Any?>)
        // COROUTINE_SUSPENDED is returned as is so the caller stays suspended; any other value is
        // wrapped as a Result.
        return if (res === COROUTINE_SUSPENDED) res else Result<Any?>(res)
    }
}
