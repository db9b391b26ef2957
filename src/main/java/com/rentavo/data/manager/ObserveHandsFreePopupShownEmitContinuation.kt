/*
 * Stores the state of a suspended emit to downstream; each resume keeps the result, sets label's
 * high bit and calls downstream.emit again with a null value and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveHandsFreePopupShownEmitContinuation(
    private val downstream: FlowCollector<Any?>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // The null passed here is the value handed to emit.
        return downstream::emit.startCoroutineUninterceptedOrReturn(null, this)
    }
}
