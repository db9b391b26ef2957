/*
 * Holds the resume state of a suspended emit in the map collector.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import unnamed.InlinedFlowCollector

// Resumes the inlined map collector's emit after suspension
class ObserveUserFlowMapContinuation(val collector: InlinedFlowCollector, c: Continuation<Any?>?): ContinuationImpl(c) {
    /**
     * On resume it keeps the result, sets the sign bit of label, and calls emit again with itself
     * and a null value.
     */
    var label: Int = 0; var result: Any? = null; override fun invokeSuspend(r: Result<Any?>): Any? { this.result = r; label = label or Int.MIN_VALUE; return collector.emit(null, this) }
}
