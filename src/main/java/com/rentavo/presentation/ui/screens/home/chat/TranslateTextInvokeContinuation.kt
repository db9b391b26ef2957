/*
 * Holds the suspended state of a TranslateTextUseCase.invoke call, including the word and the last
 * resumed value. invokeSuspend re-enters invoke with this object and wraps any completed outcome
 * in Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.home.chat

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.rentavo.presentation.ui.screens.home.chat.TranslateTextUseCase", f = "TranslateTextUseCase.kt", l = [18, 39], m = "invoke-0E7RQCE")
final class TranslateTextInvokeContinuation(
    private val useCase: TranslateTextUseCase,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var word: String? = null
    var result: Any? = null
    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        resumeLabel = resumeLabel or Int.MIN_VALUE
        // The null arguments are placeholders, because the state for resuming travels in this
        // object.
        val outcome = useCase.invoke(null, null, this)
        // A repeated suspension passes the marker up unwrapped.
        if (outcome == COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result(outcome)
    }
}
