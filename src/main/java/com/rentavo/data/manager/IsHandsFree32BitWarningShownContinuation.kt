/*
 * Stores the suspended state of AppDataStore.isHandsFree32BitWarningShown; each resume records the
 * result, marks label with its sign bit and re-enters that method passing this object as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class IsHandsFree32BitWarningShownContinuation(
    private val appDataStore: AppDataStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Label 2 turns into -2147483646, since only the top bit changes.
        label = label or Int.MIN_VALUE
        return appDataStore::isHandsFree32BitWarningShown.startCoroutineUninterceptedOrReturn(this)
    }
}
