/*
 * Decides whether lesson reset is on by reading enableLessonReset from the UserConfiguration that
 * owner.usecase(true) returns. invoke makes a new instance and starts it. If the use case
 * suspends, invokeSuspend is called again later with the configuration.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.domain.feature_toggles

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Default lambda for LessonResetFeature.isEnabled
internal class LessonResetIsEnabledDefaultLambda(
    val owner: LessonResetFeatureImpl,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(1, completion), kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<Boolean>, Any?> {
    /**
     * Marks that the use case has been started, so a later pass takes its result as the
     * configuration.
     */
    var started = false
    override fun create(completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> =
        LessonResetIsEnabledDefaultLambda(owner, completion as kotlin.coroutines.Continuation<Any?>) as kotlin.coroutines.Continuation<kotlin.Unit>
    /**
     * Each call goes through create, so no two calls share started.
     */
    override fun invoke(completion: kotlin.coroutines.Continuation<Boolean>): Any? =
        (create(completion) as com.rentavo.domain.feature_toggles.LessonResetIsEnabledDefaultLambda).invokeSuspend(kotlin.Result.success(kotlin.Unit))

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val config = if (started) {
            result.getOrThrow()
        } else {
            // Rethrows a failure handed in on the first pass before the use case is called.
            result.getOrThrow()
            started = true
            val configUseCaseResult = suspend { owner.usecase(true) }.startCoroutineUninterceptedOrReturn(this)
            // Returns on suspension and finishes when resumed with the configuration.
            if (configUseCaseResult == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            configUseCaseResult
        } as unnamed.UserConfiguration
        return config.enableLessonReset
    }
}
