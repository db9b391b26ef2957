/*
 * Posts a pronunciation attempt for an existing session id within a SessionScope. invoke makes a
 * scope-bound copy via create, and invokeSuspend encodes the recorded audio and sends it with the
 * session id on label 0. On either path it returns the API's value as it is, without mapping or
 * null checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.rentavo.chat_core.gateway

import com.rentavo.app.AppAudioEncoder
import dto.PronunciationPracticeResult
import dto.PronunciationSessionRequest
import session.PronunciationRequestBody
import session.SessionScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PostPronunciationPracticeLambda(
    @JvmField public val gateway: ChatFeedbackGatewayImpl,
    @JvmField public val request: PronunciationRequestBody,
    @JvmField public val sessionId: String,
    subscriber: Continuation<Any?>?,
) : SuspendLambda(2, subscriber),
    Function2<SessionScope, Continuation<in PronunciationPracticeResult>, Any?> {

    @JvmField
    public var label: Int = 0

    @JvmField
    public var scope: Any? = null

    public override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val lambda = PostPronunciationPracticeLambda(
            gateway = gateway,
            request = request,
            sessionId = sessionId,
            subscriber = completion as Continuation<Any?>,
        )
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    public override fun invoke(
        p1: SessionScope,
        p2: Continuation<in PronunciationPracticeResult>,
    ): Any? = (create(p1, p2) as PostPronunciationPracticeLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val session = scope as SessionScope?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume the API value is returned directly, and getOrThrow rethrows a failed call
            // instead.
            return result.getOrThrow()
        }
        result.getOrThrow()
        val gateway = this.gateway
        // The encoder is cast to AppAudioEncoder, so any other encoder type fails with
        // ClassCastException before a request is built.
        val audio = (gateway.audioEncoder as AppAudioEncoder).encodeFile(request.audioPath)
        val api = gateway.api
        val body = PronunciationSessionRequest(sessionId, audio)
        // Scope is cleared and label set to 1 before the call, so a resume returns at the first
        // branch.
        scope = null
        label = 1
        val outcome = api.postPronunciationPractice(session!!.authToken, session.userId, body, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // A non-suspending answer is returned unchanged, the same value the resume branch would
        // hand back.
        return outcome
    }
}
