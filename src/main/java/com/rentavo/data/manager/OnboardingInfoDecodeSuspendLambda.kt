@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import unnamed.ExecutionScope
import unnamed.LogHolder
import unnamed.MapSnapshotSource
import unnamed.OnboardingInfoEntity
import unnamed.WrappedString
import unnamed.SerializerUtils
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Reads the onboarding preference and decodes it with a nullable serializer; missing or
 * undecodable data yields null.
 */
class OnboardingInfoDecodeSuspendLambda(
    val preferences: MapSnapshotSource,
    val key: WrappedString,
    val owner: AppDataStore,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (ExecutionScope, Continuation<OnboardingInfoEntity?>) -> Any? {
    var scope: Any? = null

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

    override fun invoke(scope: ExecutionScope, completion: Continuation<OnboardingInfoEntity?>): Any? =
        (create(scope, completion) as OnboardingInfoDecodeSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure the lambda was started with; nothing below suspends, so there is no
        // second entry.
        result.getOrThrow()
        val captured: Result<OnboardingInfoEntity?> = try {
            val rawValue = preferences.decode(key) as String?
            if (rawValue != null) {
                Result.success(
                    owner.scope.decodeFromString(
                        deserializer = SerializerUtils.nullable(OnboardingInfoEntity.serializer()),
                        string = rawValue
                    )
                )
            } else {
                Result.success(null)
            }
        } catch (error: Throwable) {
            // Catching Throwable keeps a corrupt or wrongly typed value from failing the read; it
            // is logged below.
            Result.failure(error)
        }
        captured.exceptionOrNull()?.let { error ->
            LogHolder.logger.log(error, "Failed decoding preferences")
        }
        // A failure gives null, the same result callers get for an absent key.
        return if (captured.isSuccess) captured.getOrNull() else null
    }
}
