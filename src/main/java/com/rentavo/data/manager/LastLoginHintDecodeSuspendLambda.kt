/*
 * Reads one JSON string from a Preferences snapshot and decodes it into a LastLoginHint with
 * owner.json, as a suspend lambda over a CoroutineScope that finishes in one step without
 * suspending. A missing key and any decoding error both yield null, and errors are logged first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.nullable
import unnamed.LogHolder
import unnamed.LastLoginHint
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class LastLoginHintDecodeSuspendLambda(
    val preferences: Preferences,
    val key: Preferences.Key<String>,
    val owner: AppDataStore,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<LastLoginHint?>) -> Any? {
    var scope: Any? = null

    /**
     * Builds a fresh instance that carries the same preferences, key and owner, so each invoke
     * runs on its own object.
     */
    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> =
        LastLoginHintDecodeSuspendLambda(
            preferences = preferences,
            key = key,
            owner = owner,
            completion = completion as Continuation<Any?>
        ).let { lambda ->
            lambda.scope = scope
            lambda
        }

    override fun invoke(scope: CoroutineScope, completion: Continuation<LastLoginHint?>): Any? =
        (create(scope, completion) as LastLoginHintDecodeSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // This throws only when the incoming result is a failure; invoke always passes
        // success(Unit).
        result.getOrThrow()
        val captured: Result<LastLoginHint?> = try {
            val rawValue = preferences[key] as String?
            if (rawValue != null) {
                // Because the serializer is nullable, a stored text of null decodes to null as a
                // success and nothing is logged.
                Result.success(
                    owner.json.decodeFromString(
                        deserializer = LastLoginHint.serializer().nullable,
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
        // Callers get null both for an absent key and for a failed decode; only the log entry
        // tells the two apart.
        return if (captured.isSuccess) captured.getOrNull() else null
    }
}
