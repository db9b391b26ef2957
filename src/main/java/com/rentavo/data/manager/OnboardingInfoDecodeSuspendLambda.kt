/*
 * Reads one JSON string from a Preferences snapshot and decodes it into an OnboardingInfoEntity
 * with owner.json, as a suspend lambda over a CoroutineScope that completes in one step without
 * suspending. A missing key or any decoding exception yields null, and exceptions are logged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.nullable
import unnamed.LogHolder
import unnamed.OnboardingInfoEntity
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class OnboardingInfoDecodeSuspendLambda(
    val preferences: Preferences,
    val key: Preferences.Key<String>,
    val owner: AppDataStore,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<OnboardingInfoEntity?>) -> Any? {
    var scope: Any? = null

    /**
     * Copies preferences, key and owner into a new instance, so every invoke starts from a fresh
     * object.
     */
    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> =
        OnboardingInfoDecodeSuspendLambda(
            preferences = preferences,
            key = key,
            owner = owner,
            completion = completion as Continuation<Any?>
        ).let { lambda ->
            lambda.scope = scope
            lambda
        }

    override fun invoke(scope: CoroutineScope, completion: Continuation<OnboardingInfoEntity?>): Any? =
        (create(scope, completion) as OnboardingInfoDecodeSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // This throws only when the incoming result is a failure; invoke always passes
        // success(Unit).
        result.getOrThrow()
        val captured: Result<OnboardingInfoEntity?> = try {
            val rawValue = preferences[key] as String?
            if (rawValue != null) {
                // The nullable serializer turns a stored text of null into a null success without
                // logging.
                Result.success(
                    owner.json.decodeFromString(
                        deserializer = OnboardingInfoEntity.serializer().nullable,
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
        // Both an absent key and a failed decode return null, so only the log shows that decoding
        // failed.
        return if (captured.isSuccess) captured.getOrNull() else null
    }
}
