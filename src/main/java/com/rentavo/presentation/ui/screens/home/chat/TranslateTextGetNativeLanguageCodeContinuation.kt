/*
 * Holds the suspended state of TranslateTextUseCase.getNativeLanguageCode. invokeSuspend stores
 * the resumed value and calls that method again with this object so that it can continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.home.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.rentavo.presentation.ui.screens.home.chat.TranslateTextUseCase", f = "TranslateTextUseCase.kt", l = [29, 30], m = "getNativeLanguageCode")
final class TranslateTextGetNativeLanguageCodeContinuation(
    private val useCase: TranslateTextUseCase,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit is ORed in and the low bits are kept, so label 2 becomes -2147483646.
        resumeLabel = resumeLabel or Int.MIN_VALUE
        // The outcome is returned as is, including the suspension marker, and is not wrapped in
        // Result.
        return useCase.getNativeLanguageCode(this)
    }
}
