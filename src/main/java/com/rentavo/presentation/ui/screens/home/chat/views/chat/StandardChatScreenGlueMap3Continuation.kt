/*
 * Holds the resume state for a suspending MappedCollector.emit call. When resumed, it keeps the
 * incoming result and sets label's sign bit, then calls emit again with null and itself, so emit
 * must read its progress from this object and not from the value argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.home.chat.views.chat

import chatstate.MappedCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StandardChatScreenGlueMap3Continuation(
    val collector: MappedCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Mark the continuation as resumed before re-entering emit
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
