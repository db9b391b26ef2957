/*
 * Resumes ChatFeedbackGatewayImpl.postPronunciationPractice after a suspension by storing the
 * resume outcome, flagging the label and re-entering the gateway method with itself as
 * continuation. COROUTINE_SUSPENDED passes straight up, and other values come back inside
 * Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.chat_core.gateway

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PostPronunciationPracticeContinuation(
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
        // Here the continuation is the second argument, between two nulls.
        val outcome = gateway.postPronunciationPractice(null, this, null)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result.success(outcome)
    }
}
