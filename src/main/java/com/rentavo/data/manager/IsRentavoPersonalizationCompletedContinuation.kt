/*
 * Keeps the suspended state of AppDataStore.isRentavoPersonalizationCompleted, including the key
 * it runs with; each resume saves the result, sets label's sign bit and re-enters the method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class IsRentavoPersonalizationCompletedContinuation(
    private val appDataStore: AppDataStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    /**
     * Passed as the String? receiver on restart, so it stays null unless assigned before the
     * object is resumed.
     */
    var key: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (appDataStore::isRentavoPersonalizationCompleted as suspend String?.() -> Any?).startCoroutineUninterceptedOrReturn(key, this)
    }
}
