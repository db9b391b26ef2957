/*
 * Signs in with a Google token as a two-state machine. On the first run it shows loading, logs the
 * Google success event and calls loginWithGoogle with the stored token. On resumption it rethrows
 * any failure. Either way, the AuthResult is passed whole to handleAuthResult, so the view model,
 * not this class, decides what each result does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.authorization.login

import analytics.GoogleLoginSuccessEvent
import auth.AuthResult
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.throwOnFailure

@DebugMetadata(
    c = "com.rentavo.presentation.ui.screens.authorization.login.LoginViewModelImpl\$onGoogleAuthTokenSuccess\$2",
    f = "LoginViewModel.kt",
    l = intArrayOf(82),
    m = "invokeSuspend",
    v = 2
)
internal class OnGoogleAuthTokenSuccessContinuation(
    val viewModel: LoginViewModelImpl,
    val token: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    var label = 0

    /**
     * The token is carried into each new instance, so a restarted coroutine logs in with the same
     * value.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        OnGoogleAuthTokenSuccessContinuation(viewModel, token, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(completion: Continuation<Unit>): Any? =
        (create(completion) as OnGoogleAuthTokenSuccessContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        when (label) {
            0 -> {
                Result<Any?>(outcome).throwOnFailure()
                viewModel.showLoading()
                viewModel.analytics.logEvent(GoogleLoginSuccessEvent, null)
                val signupUseCase = viewModel.signupUseCase
                // Set before the call so that a suspended login resumes into branch 1 and skips
                // the loading and analytics steps.
                label = 1
                outcome = signupUseCase.loginWithGoogle(token, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> Result<Any?>(outcome).throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        viewModel.handleAuthResult(outcome as AuthResult)
        return Unit
    }
}
