/*
 * Resumption object for AppDataStore.getImageUrl: it keeps the owner, the last result and a step
 * number, and calls getImageUrl again when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class GetImageUrlContinuation(
    val owner: AppDataStore,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the top bit is set; for example, state 0 becomes Int.MIN_VALUE.
        this.state = this.state or Int.MIN_VALUE
        return owner::getImageUrl.startCoroutineUninterceptedOrReturn(this)
    }
}
