/*
 * Tracks the suspended state of AppDataStore.isHandsFreeUnavailable; invokeSuspend keeps the
 * result, sets label's high bit and restarts the method using this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class IsHandsFreeUnavailableContinuation(
    private val appDataStore: AppDataStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Yields the method's result, or the suspended marker when it suspends again.
        return appDataStore::isHandsFreeUnavailable.startCoroutineUninterceptedOrReturn(this)
    }
}
