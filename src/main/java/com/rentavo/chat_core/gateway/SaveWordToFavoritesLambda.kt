/*
 * Sends a word with its isFavorite flag for one SessionScope. invoke makes a scope-bound copy
 * through create, and invokeSuspend posts the request on label 0. Whatever the API returns is
 * discarded, and Unit is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.rentavo.chat_core.gateway

import session.SessionScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SaveWordToFavoritesLambda(
    @JvmField public val gateway: ChatFeedbackGatewayImpl,
    @JvmField public val word: String,
    @JvmField public val isFavorite: Boolean,
    subscriber: Continuation<Any?>?,
) : SuspendLambda(2, subscriber),
    Function2<SessionScope, Continuation<in Unit>, Any?> {

    @JvmField
    public var label: Int = 0

    @JvmField
    public var scope: Any? = null

    public override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val lambda = SaveWordToFavoritesLambda(
            gateway = gateway,
            word = word,
            isFavorite = isFavorite,
            subscriber = completion as Continuation<Any?>,
        )
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    public override fun invoke(
        p1: SessionScope,
        p2: Continuation<in Unit>,
    ): Any? = (create(p1, p2) as SaveWordToFavoritesLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val session = scope as SessionScope?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume only a failure matters; a successful value is ignored and the lambda
            // returns Unit.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val api = gateway.api
            scope = null
            // Label becomes 1 before the call, so a resume lands in the first branch instead of
            // resending the word.
            label = 1
            // Only the COROUTINE_SUSPENDED marker is checked, and a direct answer is dropped.
            if (api.saveWordToFavorites(session!!.authToken, session.userId, word, isFavorite, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
