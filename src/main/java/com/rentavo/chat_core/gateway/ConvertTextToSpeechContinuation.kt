/*
 * Re-enters ChatFeedbackGatewayImpl.convertTextToSpeech when a suspended call resumes, passing
 * itself as the continuation and returning any COROUTINE_SUSPENDED marker straight back up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.chat_core.gateway

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ConvertTextToSpeechContinuation(
    @JvmField public val gateway: ChatFeedbackGatewayImpl,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    public var result: Result<Any?> = Result.success(null)

    @JvmField
    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before the re-entry, since the gateway call receives only this object and a null
        // argument.
        this.result = result
        // The high bit tells the gateway call that it is being resumed, not started.
        this.label = label or Int.MIN_VALUE
        val outcome = gateway.convertTextToSpeech(null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result.success(outcome)
    }
}
