/*
 * Holds the resume state for BaseEndpointFeatureImpl.getBaseUrl: invokeSuspend stores the outcome
 * it is handed, flags label and calls getBaseUrl again with this object as continuation, returning
 * its value or COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.domain.feature_toggles

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Continuation stub for BaseEndpointFeatureImpl.getBaseUrl
internal class BaseEndpointGetBaseUrlContinuation(
    val owner: BaseEndpointFeatureImpl,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: kotlin.Result<Any?>? = null
    var label = 0
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the top bit, so a label of 1 keeps its low bits and
        // just gains the sign bit.
        label = label or Int.MIN_VALUE
        return owner::getBaseUrl.startCoroutineUninterceptedOrReturn(this)
    }
}
