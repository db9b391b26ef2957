/*
 * Holds the state of a suspended emit to collector, plus the fields flowCollector and stage; each
 * resume stores the result, sets label's top bit and calls collector.emit again with null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveMetaAppTextEmitContinuation(
    private val collector: FlowCollector<Any?>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    /**
     * Starts as null and stage starts at 0; invokeSuspend reads neither.
     */
    var flowCollector: FlowCollector<*>? = null
    var stage: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return collector::emit.startCoroutineUninterceptedOrReturn(null, this)
    }
}
