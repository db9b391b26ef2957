/*
 * Resume state for ChatInfrastructureFeatureImpl.getChatInfrastructure: invokeSuspend records the
 * incoming result, flags label and calls the method again with this as continuation. Whatever that
 * call returns, a value or COROUTINE_SUSPENDED, goes straight back to the runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.domain.feature_toggles

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Continuation stub for ChatInfrastructureFeatureImpl.getChatInfrastructure
internal class ChatInfrastructureGetChatInfrastructureContinuation(
    val owner: ChatInfrastructureFeatureImpl,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: kotlin.Result<Any?>? = null
    var label = 0
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // Stored before re-entry so the resumed method can read the outcome from this object.
        this.result = result
        label = label or Int.MIN_VALUE
        return owner::getChatInfrastructure.startCoroutineUninterceptedOrReturn(this)
    }
}
