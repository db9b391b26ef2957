@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import unnamed.ExecutionScope
import unnamed.LessonPersonalizationConversationSnapshot
import unnamed.LogHolder
import unnamed.MapSnapshotSource
import unnamed.WrappedString
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Reads one preference and decodes it as a conversation snapshot; a missing key and a failed
 * decode both yield null.
 */
class LessonPersonalizationConversationSnapshotDecodeSuspendLambda(
    val preferences: MapSnapshotSource,
    val key: WrappedString,
    val owner: AppDataStore,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    (ExecutionScope, Continuation<LessonPersonalizationConversationSnapshot?>) -> Any? {
    var scope: Any? = null

    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> =
        LessonPersonalizationConversationSnapshotDecodeSuspendLambda(
            preferences = preferences,
            key = key,
            owner = owner,
            completion = completion as Continuation<Any?>
        ).let { lambda ->
            lambda.scope = scope
            lambda
        }

    override fun invoke(
        scope: ExecutionScope,
        completion: Continuation<LessonPersonalizationConversationSnapshot?>
    ): Any? =
        (create(scope, completion) as LessonPersonalizationConversationSnapshotDecodeSuspendLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val captured: Result<LessonPersonalizationConversationSnapshot?> = try {
            // A stored value that is not a String fails this cast and is caught below like any
            // decoding error.
            val rawValue = preferences.decode(key) as String?
            if (rawValue != null) {
                // This deserializer is not wrapped as nullable, so a successful decode gives a
                // value; null means a missing key or a caught failure.
                Result.success(
                    owner.scope.decodeFromString(
                        deserializer = LessonPersonalizationConversationSnapshot.serializer(),
                        string = rawValue
                    )
                )
            } else {
                Result.success(null)
            }
        } catch (error: Throwable) {
            Result.failure(error)
        }
        // Only failures are logged; callers get null in both cases and cannot tell them apart.
        captured.exceptionOrNull()?.let { error ->
            LogHolder.logger.log(error, "Failed decoding preferences")
        }
        return if (captured.isSuccess) captured.getOrNull() else null
    }
}
