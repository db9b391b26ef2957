/*
 * Resumes a suspended MappingCollector.emit call: on resumption it saves the outcome, sets the
 * sign bit of label and calls emit again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.home.chat

import handlers.MappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ChatViewModelImplMap5Continuation(
    @JvmField val `$collector`: MappingCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // Stores the raw value (or failure) that the collector's state machine reads back.
        this.result = `$result`.value
        // Or-ing in Int.MIN_VALUE sets only the sign bit and keeps the lower bits, so label 1
        // becomes Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        // Null goes in as the item, and whatever emit returns goes back to the resumer.
        return `$collector`.emit(null, this)
    }
}
