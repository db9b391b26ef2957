/*
 * Keeps the state of a suspended emit into downstream; each resume stores the result, sets label's
 * sign bit and calls downstream.emit again with a null value and this object as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveChatLiveCaptionsEnabledEmitContinuation(
    private val downstream: FlowCollector<Any?>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Returns emit's result, or the suspended marker if emit suspends.
        return downstream::emit.startCoroutineUninterceptedOrReturn(null, this)
    }
}
