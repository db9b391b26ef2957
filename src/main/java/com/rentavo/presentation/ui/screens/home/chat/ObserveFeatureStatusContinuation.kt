// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.home.chat

import collectors.StatusMapCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Coroutine continuation state machine for [StatusMapCollector.emit].
private class ObserveFeatureStatusContinuation(
    private val collector: StatusMapCollector,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    /**
     * Keeps the Result passed to invokeSuspend so emit can read it after resuming.
     */
    var result: Any? = null

    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit on the flags, leaving the lower bits as they were, then re-enters emit
        // with a null value and this continuation.
        stateFlags = stateFlags or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
