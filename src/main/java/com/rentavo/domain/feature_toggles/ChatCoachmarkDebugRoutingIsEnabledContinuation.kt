/*
 * Lets ChatCoachmarkDebugRoutingFeatureImpl.isEnabled suspend and resume: each resumption saves
 * the result, marks label and re-enters isEnabled with this object as continuation. The return
 * value is either isEnabled's answer or COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.domain.feature_toggles

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Continuation stub for ChatCoachmarkDebugRoutingFeatureImpl.isEnabled
internal class ChatCoachmarkDebugRoutingIsEnabledContinuation(
    val owner: ChatCoachmarkDebugRoutingFeatureImpl,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: kotlin.Result<Any?>? = null
    var label = 0
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result
        // Only the top bit changes; a label of 2 stays 2 in its low bits.
        label = label or Int.MIN_VALUE
        return owner::isEnabled.startCoroutineUninterceptedOrReturn(this)
    }
}
