/*
 * Resumes ChatFeedbackGatewayImpl.getLessonFeedback after a suspension by re-entering it with
 * itself as continuation; a COROUTINE_SUSPENDED result is returned as is, and any other is wrapped
 * in Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.chat_core.gateway

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LessonFeedbackContinuation(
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
        // Nulls and false fill the lesson arguments here; the stored result and flagged label
        // travel through this object.
        val outcome = gateway.getLessonFeedback(null, null, null, false, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result.success(outcome)
    }
}
