/*
 * Holds resume state for the collector's suspending emit: invokeSuspend saves the resumed value,
 * flags label, and calls emit again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.features.chat

import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.CaptureSuspensionCollector
import unnamed.Continuation2

class CaptureSuspensionFilterContinuation(
    val collector: CaptureSuspensionCollector,
    completion: Continuation2<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit tells emit to resume from its saved state
        label = label or Integer.MIN_VALUE

        // Passing itself lets emit read the saved result and label.
        return collector.emit(null, this)
    }
}
