/*
 * Keeps the suspended state of FlowMapper2.emit and calls emit again with this object once the
 * awaited value arrives.
 */
package com.rentavo.presentation.features.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.FlowMapper2

class FlowMapContinuation1(
    val collector: FlowMapper2,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label marks this as a resumed call rather than a new emit.
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
