/*
 * Resumes ChatFeedbackGatewayImpl.postLessonPronunciationPractice after a suspension by storing
 * the resume outcome, flagging the label and calling the gateway method again with itself as
 * continuation. COROUTINE_SUSPENDED passes straight through, and other values are wrapped in
 * Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.chat_core.gateway

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PostLessonPronunciationPracticeContinuation(
    @JvmField public val gateway: ChatFeedbackGatewayImpl,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    public var result: Result<Any?> = Result.success(null)

    @JvmField
    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The high bit tells the gateway call that it is being resumed, not started.
        this.label = label or Int.MIN_VALUE
        // The continuation goes in the fourth argument slot; the zero, nulls and false fill the
        // others.
        val outcome = gateway.postLessonPronunciationPractice(
            0,
            null,
            null,
            this,
            null,
            false,
        )
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result.success(outcome)
    }
}
