/*
 * Keeps the suspended state of a getWasSuggestionClicked call on AppDataStore; each resume stores
 * the result, flags label and restarts that method with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class GetWasSuggestionClickedContinuation(
    private val appDataStore: AppDataStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, so label 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        return appDataStore::getWasSuggestionClicked.startCoroutineUninterceptedOrReturn(this)
    }
}
