/*
 * Resume state for FeatureToggleImpl.getRegionOverride: invokeSuspend saves the result, flags
 * label and calls getRegionOverride again with this object as continuation. Besides result and
 * label, it carries a nullable region string that starts as null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.domain.feature_toggles

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Continuation stub for FeatureToggleImpl.getRegionOverride
internal class DeviceRegionGetRegionOverrideContinuation(
    val owner: FeatureToggleImpl,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: kotlin.Result<Any?>? = null
    var label = 0
    var region: String? = null
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the low bits, e.g. 1 becomes 1 or Int.MIN_VALUE.
        label = label or Int.MIN_VALUE
        return owner::getRegionOverride.startCoroutineUninterceptedOrReturn(this)
    }
}
