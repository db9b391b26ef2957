/*
 * Sends one post-lesson pronunciation attempt for a SessionScope. invoke makes a scope-bound copy
 * through create, and invokeSuspend encodes the recorded audio file and posts it with the exercise
 * id and final flag. On the first run or after resumption it returns the response's result, and a
 * response without a result fails with FeedbackNPE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.rentavo.chat_core.gateway

import com.rentavo.app.AppAudioEncoder
import dto.PronunciationAttemptRequest
import dto.PronunciationPracticeResponse
import dto.PronunciationPracticeResult
import session.PronunciationRequestBody
import session.SessionScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PostLessonPronunciationPracticeLambda(
    @JvmField public val gateway: ChatFeedbackGatewayImpl,
    @JvmField public val request: PronunciationRequestBody,
    @JvmField public val lessonId: String,
    @JvmField public val attempt: Int,
    @JvmField public val exerciseId: String,
    @JvmField public val isFinal: Boolean,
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
        val lambda = PostLessonPronunciationPracticeLambda(
            gateway = gateway,
            request = request,
            lessonId = lessonId,
            attempt = attempt,
            exerciseId = exerciseId,
            isFinal = isFinal,
            subscriber = completion as Continuation<Any?>,
        )
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    public override fun invoke(
        p1: SessionScope,
        p2: Continuation<in PronunciationPracticeResult>,
    ): Any? = (create(p1, p2) as PostLessonPronunciationPracticeLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val session = scope as SessionScope?
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A failure from the resumed API call is rethrown here, so it reaches the caller
            // unchanged.
            outcome = result.getOrThrow()
        } else {
            result.getOrThrow()
            val gateway = this.gateway
            // Encoding runs before scope is cleared and before label changes, so an encoding error
            // ends the call with no request sent; the cast fails with ClassCastException if
            // audioEncoder is any other type.
            val audio = (gateway.audioEncoder as AppAudioEncoder).encodeFile(request.audioPath)
            val api = gateway.api
            val body = PronunciationAttemptRequest(exerciseId, audio, isFinal)
            scope = null
            // Label 1 is set before the call so that a resume skips encoding and the request and
            // only reads the response.
            label = 1
            // The attempt number is sent as a string, so attempt 2 goes over as "2".
            outcome = api.postLessonPronunciationPractice(
                session!!.authToken,
                session.userId,
                lessonId,
                attempt.toString(),
                body,
                this,
            )
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        return (outcome as PronunciationPracticeResponse).result ?: throw FeedbackNPE()
    }
}
