/*
 * Fetches lesson feedback for one SessionScope and turns the response into a LessonFeedback.
 * invoke makes a scope-bound copy via create, and invokeSuspend sends the request on label 0 or
 * takes the resumed response on label 1. It then maps the message text into a
 * GrammarFeedbackResult and a PronunciationFeedback. Both parts are required, so a response whose
 * message text is null fails the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.rentavo.chat_core.gateway

import com.rentavo.chat_core.models.GrammarFeedback
import dto.LessonFeedbackResponse
import feedback.GrammarFeedbackResult
import feedback.LessonFeedback
import feedback.LessonSession
import feedback.PronunciationFeedback
import feedback.TextSpan
import mappers.PronunciationMappers
import session.SessionScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class LessonFeedbackLambda(
    @JvmField public val gateway: ChatFeedbackGatewayImpl,
    @JvmField public val lessonId: String,
    @JvmField public val request: LessonSession,
    @JvmField public val showErrors: Boolean,
    @JvmField public val exerciseId: String,
    subscriber: Continuation<Any?>?,
) : SuspendLambda(2, subscriber),
    Function2<SessionScope, Continuation<in LessonFeedback>, Any?> {

    @JvmField
    public var label: Int = 0

    @JvmField
    public var scope: Any? = null

    public override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val lambda = LessonFeedbackLambda(
            gateway = gateway,
            lessonId = lessonId,
            request = request,
            showErrors = showErrors,
            exerciseId = exerciseId,
            subscriber = completion as Continuation<Any?>,
        )
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    public override fun invoke(
        p1: SessionScope,
        p2: Continuation<in LessonFeedback>,
    ): Any? = (create(p1, p2) as LessonFeedbackLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val session = scope as SessionScope?
        val request = this.request
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 exist; any other value means resume was called on a lambda
                // that was never started.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            outcome = result.getOrThrow()
        } else {
            result.getOrThrow()
            val api = gateway.api
            // The API takes the lesson index as a string, so index 3 is sent as "3".
            val lessonIndex = request.lessonIndex.toString()
            // Scope is dropped and label set to 1 before the call, so a resume goes straight to
            // mapping the response.
            scope = null
            label = 1
            outcome = api.getLessonFeedback(session!!.authToken, session.userId, lessonId, lessonIndex, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        val response = outcome as LessonFeedbackResponse
        val lessonIndex = request.lessonIndex

        val grammar = response.grammar
        val messageText = response.message?.text
        // Grammar feedback is built only when message text is present; if the grammar block is
        // null, the category becomes Failure, the mistakes list is empty, the text fields are null
        // and both flags are false.
        val grammarFeedback = if (messageText != null) {
            val categoryName = grammar?.errorCategory
            // Unknown or missing categories fall back to Failure.
            val category = if (categoryName != null) {
                // Both sides are lowercased, so an entry matches its category name in any letter
                // case.
                GrammarFeedback.ErrorCategory.entries.firstOrNull {
                    it.value.lowercase() == categoryName.lowercase()
                } ?: GrammarFeedback.ErrorCategory.Failure
            } else {
                GrammarFeedback.ErrorCategory.Failure
            }
            val mistakeDtos = grammar?.mistakes
            val mistakes: List<TextSpan> = if (mistakeDtos != null) {
                val spans = ArrayList<TextSpan>()
                for (mistake in mistakeDtos) {
                    val start = mistake.start
                    val length = mistake.length
                    val original = mistake.original
                    val correction = mistake.correction
                    val explanation = mistake.explanation
                    // Mistakes with any missing part are skipped.
                    val span = if (start != null && length != null && original != null &&
                        correction != null && explanation != null
                    ) {
                        // The end index is inclusive: start 4 with length 3 gives end 6, covering
                        // positions 4, 5 and 6.
                        TextSpan(start, length + start - 1, original, correction, explanation)
                    } else {
                        null
                    }
                    if (span != null) {
                        spans.add(span)
                    }
                }
                spans
            } else {
                emptyList()
            }
            GrammarFeedbackResult(
                messageText,
                grammar?.correctedText,
                category,
                mistakes,
                grammar?.explanation,
                grammar?.tip,
                grammar?.hasErrors ?: false,
                grammar?.isPerfect ?: false,
            )
        } else {
            null
        }
        // Throws IllegalArgumentException when the message text was null, so no LessonFeedback is
        // returned without grammar feedback.
        requireNotNull(grammarFeedback)

        val callInfo = request.callInfo
        val isFinished = request.isFinished
        val pronunciation = response.pronunciation
        // Pronunciation text comes from the same message text as the grammar feedback, not from
        // the pronunciation block.
        val pronunciationText = response.message?.text
        val pronunciationFeedback = if (pronunciationText != null) {
            // Each mapper runs only when the pronunciation block exists; without it the summary
            // stays null and both score lists become empty.
            val summary = if (pronunciation != null) PronunciationMappers.toSummary(pronunciation) else null
            val wordScores = if (pronunciation != null) PronunciationMappers.toWordScores(pronunciation) else null
            val phonemeScores = if (pronunciation != null) PronunciationMappers.toPhonemeScores(pronunciation) else null
            PronunciationFeedback(
                pronunciationText,
                callInfo,
                isFinished,
                summary,
                wordScores ?: emptyList(),
                phonemeScores ?: emptyList(),
            )
        } else {
            null
        }
        requireNotNull(pronunciationFeedback)

        // lessonId, showErrors and exerciseId come straight from the caller, and the index comes
        // from the request rather than the response.
        return LessonFeedback(lessonId, lessonIndex, showErrors, exerciseId, grammarFeedback, pronunciationFeedback)
    }
}
