/*
 * Performs the text-to-speech request for one SessionScope as a two-step state machine: invoke
 * makes a scope-bound copy through create and runs invokeSuspend. Its label 0 branch sends the
 * request and its label 1 branch takes the resumed response, and either way the response's
 * audioBase64 becomes a SpeechAudio.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.rentavo.chat_core.gateway

import dto.TextToSpeechRequest
import dto.TextToSpeechResponse
import session.SessionScope
import session.SpeechAudio
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ConvertTextToSpeechLambda(
    @JvmField public val gateway: ChatFeedbackGatewayImpl,
    @JvmField public val text: String,
    subscriber: Continuation<Any?>?,
) : SuspendLambda(2, subscriber),
    Function2<SessionScope, Continuation<in SpeechAudio>, Any?> {

    @JvmField
    public var label: Int = 0

    @JvmField
    public var scope: Any? = null

    public override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val lambda = ConvertTextToSpeechLambda(
            gateway = gateway,
            text = text,
            subscriber = completion as Continuation<Any?>,
        )
        // The copy, not this instance, carries the scope, so one lambda can be invoked for several
        // scopes.
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    public override fun invoke(
        p1: SessionScope,
        p2: Continuation<in SpeechAudio>,
    ): Any? = (create(p1, p2) as ConvertTextToSpeechLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val session = scope as SessionScope?
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            outcome = result.getOrThrow()
        } else {
            // Rethrows a failure passed in at start before any request is made.
            result.getOrThrow()
            val api = gateway.api
            val request = TextToSpeechRequest(text)
            // The scope is cleared and label set to 1 before the call, so a later resume takes the
            // first branch and reads only the result.
            scope = null
            label = 1
            outcome = api.textToSpeech(session!!.authToken, session.userId, request, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        val audioBase64 = (outcome as TextToSpeechResponse).audioBase64
            ?: throw ConvertTextToSpeechException()
        return SpeechAudio(audioBase64)
    }
}
