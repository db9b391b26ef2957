/*
 * Carries the suspended state of AppDataStore.isChatLiveCaptionsEnabled; invokeSuspend saves the
 * incoming result, sets label's top bit and calls the method again with this object as completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class IsChatLiveCaptionsEnabledContinuation(
    private val appDataStore: AppDataStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Returns the method's value, or the suspended marker if it suspends once more.
        return appDataStore::isChatLiveCaptionsEnabled.startCoroutineUninterceptedOrReturn(this)
    }
}
