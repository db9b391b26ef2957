/*
 * Carries the state of a paused FlowOperatorCollector.emit call. invokeSuspend stores the outcome
 * and calls emit again with a null value and this object, so emit continues from resumeLabel
 * rather than from its argument.
 */
package com.rentavo.avatar.integration.core.impl

import kotlin.coroutines.jvm.internal.ContinuationImpl

import unnamed.Continuation2
import unnamed.FlowOperatorCollector

class FailureEmitContinuation(

    val collector: FlowOperatorCollector,
    completion: Continuation2<*>?,
) : ContinuationImpl(completion) {

    var result: Any? = null

    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells emit() that it is being resumed.
        this.resumeLabel = resumeLabel or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
