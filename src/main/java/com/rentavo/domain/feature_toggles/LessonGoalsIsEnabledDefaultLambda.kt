/*
 * Decides whether lesson goals are on from the UserConfiguration that owner.usecase(true) returns.
 * invoke builds a fresh instance and starts it. If the use case suspends, the runtime calls
 * invokeSuspend again with the configuration as its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.domain.feature_toggles

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Default lambda for LessonGoalsFeature.isEnabled
internal class LessonGoalsIsEnabledDefaultLambda(
    val owner: LessonGoalsFeatureImpl,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(1, completion), kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<Boolean>, Any?> {
    /**
     * Once true, the next invokeSuspend call reads its result as the use case's value.
     */
    var started = false
    override fun create(completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> =
        LessonGoalsIsEnabledDefaultLambda(owner, completion as kotlin.coroutines.Continuation<Any?>) as kotlin.coroutines.Continuation<kotlin.Unit>
    /**
     * create gives every call its own instance, so each call starts with started false.
     */
    override fun invoke(completion: kotlin.coroutines.Continuation<Boolean>): Any? =
        (create(completion) as com.rentavo.domain.feature_toggles.LessonGoalsIsEnabledDefaultLambda).invokeSuspend(kotlin.Result.success(kotlin.Unit))

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val config = if (started) {
            result.getOrThrow()
        } else {
            // A failure handed in on the first pass is rethrown before the use case starts.
            result.getOrThrow()
            started = true
            val configUseCaseResult = suspend { owner.usecase(true) }.startCoroutineUninterceptedOrReturn(this)
            if (configUseCaseResult == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            configUseCaseResult
        } as unnamed.UserConfiguration
        // True only for LESSON_CHALLENGES; any other variant, or null, gives false.
        return config.lessonGoalsVariant === com.rentavo.domain.LessonGoalsVariant.LESSON_CHALLENGES
    }
}
