@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.domain.feature_toggles

// Continuation stub for IBaseEndpointFeature.Impl.getBaseUrl
internal class BaseEndpointGetBaseUrlContinuation(
    val owner: IBaseEndpointFeature.Impl,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: kotlin.Result<Any?>? = null
    var label = 0
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits, so label 1 becomes Int.MIN_VALUE + 1 when
        // re-entering.
        label = label or Int.MIN_VALUE
        return owner.getBaseUrl(this)
    }
}
