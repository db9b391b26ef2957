/*
 * Holds the suspended state of AppDataStore.isUserSubmittedToBackend; on resume it records the
 * result, sets label's top bit and calls the method again with this object as completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class IsUserSubmittedToBackendContinuation(
    private val appDataStore: AppDataStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // For example label 3 becomes -2147483645 after this OR.
        label = label or Int.MIN_VALUE
        return appDataStore::isUserSubmittedToBackend.startCoroutineUninterceptedOrReturn(this)
    }
}
