/*
 * Translates text into a target language for one SessionScope. invoke makes a scope-bound copy
 * through create, and invokeSuspend sends text and targetLanguage in a TranslateRequest on label 0
 * or takes the resumed response on label 1. Both paths end by reading the translated text from the
 * response's data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.rentavo.chat_core.gateway

import dto.TranslateRequest
import dto.TranslateResponse
import session.SessionScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class TranslateTextLambda(
    @JvmField public val gateway: ChatFeedbackGatewayImpl,
    @JvmField public val text: String,
    @JvmField public val targetLanguage: String,
    subscriber: Continuation<Any?>?,
) : SuspendLambda(2, subscriber),
    Function2<SessionScope, Continuation<in String>, Any?> {

    @JvmField
    public var label: Int = 0

    @JvmField
    public var scope: Any? = null

    public override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val lambda = TranslateTextLambda(
            gateway = gateway,
            text = text,
            targetLanguage = targetLanguage,
            subscriber = completion as Continuation<Any?>,
        )
        // The new copy holds the scope, and this instance is left unchanged for later invocations.
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    public override fun invoke(
        p1: SessionScope,
        p2: Continuation<in String>,
    ): Any? = (create(p1, p2) as TranslateTextLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val session = scope as SessionScope?
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            outcome = result.getOrThrow()
        } else {
            result.getOrThrow()
            val api = gateway.api
            val request = TranslateRequest(text, targetLanguage)
            // Scope is cleared and label set to 1 before the call, so a resume skips building and
            // sending the request.
            scope = null
            label = 1
            outcome = api.translate(session!!.authToken, session.userId, request, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        // Returns only data.text; a failed resume has already thrown at getOrThrow above.
        return (outcome as TranslateResponse).data.text
    }
}
