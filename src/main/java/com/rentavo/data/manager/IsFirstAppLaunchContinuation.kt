/*
 * Holds the pending state of a call to AppDataStore.isFirstAppLaunch; on resume the result is
 * saved, label's sign bit is set and isFirstAppLaunch is re-entered with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class IsFirstAppLaunchContinuation(
    private val appDataStore: AppDataStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Label 0 becomes Int.MIN_VALUE here; repeated resumes keep the bit set.
        label = label or Int.MIN_VALUE
        return appDataStore::isFirstAppLaunch.startCoroutineUninterceptedOrReturn(this)
    }
}
