@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

// Resume point of the mapped collector's emit: stores the raw result, marks the resumption and re-enters emit.
internal class SpecialMap2Emit(private val collector: FlowCollector<Any?>, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit of label flags a resumed call, so emit can tell it apart from a fresh one.
        this.label = this.label or Integer.MIN_VALUE
        // null is passed as the value; the resumed emit reads what it needs from this
        // continuation.
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
