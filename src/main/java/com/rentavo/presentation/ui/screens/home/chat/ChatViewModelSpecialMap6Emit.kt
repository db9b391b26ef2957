/*
 * Continuation for MappingCollector.emit: each resume stores the result and re-enters emit with a
 * null value and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.home.chat

import collectors.MappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChatViewModelSpecialMap6Emit(val collector: MappingCollector, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit and keeps label's other bits.
        this.label = this.label or Int.MIN_VALUE
        return this.collector.emit(null, this)
    }
}
