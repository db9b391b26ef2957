/*
 * Works out whether file logging is on by taking isEnabled from the FileLoggerConfig that
 * owner.fileLoggerConfig returns. invoke builds a new instance and runs it. If fileLoggerConfig
 * suspends, the runtime calls invokeSuspend again with the config as its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.domain.feature_toggles

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Default lambda for FileLoggerFeatureImpl.isEnabled
internal class FileLoggerIsEnabledDefaultLambda(
    val owner: FileLoggerFeatureImpl,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(1, completion), kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<Boolean>, Any?> {
    /**
     * Marks that fileLoggerConfig has already been started, so a later call takes the result as
     * the config.
     */
    var started = false
    override fun create(completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> =
        FileLoggerIsEnabledDefaultLambda(owner, completion as kotlin.coroutines.Continuation<Any?>) as kotlin.coroutines.Continuation<kotlin.Unit>
    /**
     * Each call goes through create, so every run starts with started set to false.
     */
    override fun invoke(completion: kotlin.coroutines.Continuation<Boolean>): Any? =
        (create(completion) as com.rentavo.domain.feature_toggles.FileLoggerIsEnabledDefaultLambda).invokeSuspend(kotlin.Result.success(kotlin.Unit))

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val config = if (started) {
            result.getOrThrow()
        } else {
            // Rethrows a failure handed in on the first pass before fileLoggerConfig is called.
            result.getOrThrow()
            started = true
            val configResult = owner::fileLoggerConfig.startCoroutineUninterceptedOrReturn(this)
            // On suspension this returns at once and finishes on the next invokeSuspend call.
            if (configResult == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            configResult
        } as unnamed.FileLoggerConfig
        return config.isEnabled
    }
}
