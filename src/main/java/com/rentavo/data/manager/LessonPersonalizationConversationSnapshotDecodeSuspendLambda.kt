/*
 * Reads one JSON string from a Preferences snapshot and decodes it into a
 * LessonConversationSnapshotDto with owner.json, as a one-step suspend lambda over a
 * CoroutineScope that never suspends. A missing key gives null, and any exception is caught,
 * logged, and also turned into null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import unnamed.LessonConversationSnapshotDto
import unnamed.LogHolder
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class LessonPersonalizationConversationSnapshotDecodeSuspendLambda(
    val preferences: Preferences,
    val key: Preferences.Key<String>,
    val owner: AppDataStore,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    (CoroutineScope, Continuation<LessonConversationSnapshotDto?>) -> Any? {
    var scope: Any? = null

    /**
     * Creates a fresh instance that carries the same preferences, key and owner, so each invoke
     * decodes on its own object.
     */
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
        scope: CoroutineScope,
        completion: Continuation<LessonConversationSnapshotDto?>
    ): Any? =
        (create(scope, completion) as LessonPersonalizationConversationSnapshotDecodeSuspendLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // This rethrows only when the incoming result is a failure; invoke passes success(Unit).
        result.getOrThrow()
        val captured: Result<LessonConversationSnapshotDto?> = try {
            val rawValue = preferences[key] as String?
            if (rawValue != null) {
                // This serializer is not nullable, so a stored text of null throws, is logged
                // below, and still ends as null.
                Result.success(
                    owner.json.decodeFromString(
                        deserializer = LessonConversationSnapshotDto.serializer(),
                        string = rawValue
                    )
                )
            } else {
                Result.success(null)
            }
        } catch (error: Throwable) {
            Result.failure(error)
        }
        captured.exceptionOrNull()?.let { error ->
            LogHolder.logger.error(error, "Failed decoding preferences")
        }
        // An absent key and a failed decode both return null; only the log entry shows which one
        // happened.
        return if (captured.isSuccess) captured.getOrNull() else null
    }
}
