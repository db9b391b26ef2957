@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.onboarding.age

import emitting.EmitCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the result and label between suspensions of collector.emit and hands them back when it
 * resumes.
 */
class ObserveMapContinuation(
    val collector: EmitCollector,
    completion: Continuation<Any?>,
) : ContinuationImpl(
    completion,
) {
    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the collector that it is being resumed with this continuation
        this.label =
            this.label or Int.MIN_VALUE
        // Resuming re-enters emit with this same continuation, so result and label are set first.
        return collector.emit(null, this)
    }
}
