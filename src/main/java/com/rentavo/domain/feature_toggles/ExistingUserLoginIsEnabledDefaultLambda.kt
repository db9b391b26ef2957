/*
 * Decides whether the existing-user login flow is on by reading enableExistingUserLoginFlow from
 * the DeviceRemoteConfig that owner.usecase.getOrDefault(true) yields. invoke creates a fresh
 * instance and starts it. If the use case suspends, the runtime later calls invokeSuspend again
 * with the config.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.domain.feature_toggles

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Default lambda for ExistingUserLoginFeature.isEnabled
internal class ExistingUserLoginIsEnabledDefaultLambda(
    val owner: ExistingUserLoginFeatureImpl,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(1, completion), kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<Boolean>, Any?> {
    /**
     * False only on the first pass; once true, the next invokeSuspend call reads its result as the
     * use case's value.
     */
    var started = false
    override fun create(completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> =
        ExistingUserLoginIsEnabledDefaultLambda(owner, completion as kotlin.coroutines.Continuation<Any?>) as kotlin.coroutines.Continuation<kotlin.Unit>
    /**
     * create gives each call its own instance, so started is never shared between calls.
     */
    override fun invoke(completion: kotlin.coroutines.Continuation<Boolean>): Any? =
        (create(completion) as com.rentavo.domain.feature_toggles.ExistingUserLoginIsEnabledDefaultLambda).invokeSuspend(kotlin.Result.success(kotlin.Unit))

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val config = if (started) {
            result.getOrThrow()
        } else {
            // On the first pass a failure handed in is rethrown before the use case starts.
            result.getOrThrow()
            started = true
            val configUseCaseResult = suspend { owner.usecase.getOrDefault(true) }.startCoroutineUninterceptedOrReturn(this)
            // Suspension is passed up; the config arrives on the second pass.
            if (configUseCaseResult == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            configUseCaseResult
        } as unnamed.DeviceRemoteConfig
        return config.enableExistingUserLoginFlow
    }
}
