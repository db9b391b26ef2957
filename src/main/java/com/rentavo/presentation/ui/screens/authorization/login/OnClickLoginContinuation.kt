/*
 * Runs the email login as a resumable two-state machine over label. State 0 shows loading, logs
 * the click event, reads the current email and password values and calls signupUseCase.login.
 * State 1 is entered on resumption and rethrows any failure. The AuthResult then decides the
 * outcome: success navigates to the main host or to onboarding, an error fills the field error
 * states, and the idle result does nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.authorization.login

import analytics.LoginClickedEvent
import androidx.navigation.ActionOnlyNavDirections
import auth.AuthError
import auth.AuthIdle
import auth.AuthResult
import auth.AuthSuccess
import com.rentavo.app.R
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.throwOnFailure

@DebugMetadata(
    c = "com.rentavo.presentation.ui.screens.authorization.login.LoginViewModelImpl\$onClickLogin\$2",
    f = "LoginViewModel.kt",
    l = intArrayOf(138),
    m = "invokeSuspend",
    v = 2
)
internal class OnClickLoginContinuation(
    val viewModel: LoginViewModelImpl,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    /**
     * Holds 0 before the first run and 1 once login has been called; any other value means a
     * resume without a start, which throws.
     */
    var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        OnClickLoginContinuation(viewModel, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(completion: Continuation<Unit>): Any? =
        (create(completion) as OnClickLoginContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val viewModel = viewModel
        var outcome = result
        when (label) {
            0 -> {
                Result<Any?>(outcome).throwOnFailure()
                viewModel.showLoading()
                viewModel.analytics.logEvent(LoginClickedEvent, null)
                val signupUseCase = viewModel.signupUseCase
                val email = viewModel.email.value
                val password = viewModel.password.value
                // label is set before the call so that a suspended login resumes into branch 1
                // rather than repeating the loading, analytics and field reads.
                label = 1
                outcome = signupUseCase.login(email, password, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> Result<Any?>(outcome).throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Both paths reach here with outcome holding the login result, either returned directly by
        // login or delivered on resumption.
        val authResult = outcome as AuthResult

        if (authResult is AuthSuccess) {
            if (authResult.isOnboarded) {
                viewModel.navigate(ActionOnlyNavDirections(R.id.toMainHostFragment))
            } else {
                viewModel.navigate(ActionOnlyNavDirections(R.id.navOnboardingGraph))
            }
        } else if (authResult is AuthError) {
            val emailFailure: String? = authResult.emailError
            val passwordFailure: String? = authResult.passwordError
            // Both field errors are written even when null, so a null clears any error left from
            // an earlier attempt.
            viewModel.emailError.value = emailFailure
            viewModel.passwordError.value = passwordFailure
            // Only errors not tied to a field are reported generically
            if (emailFailure == null && passwordFailure == null) {
                viewModel.handleError(authResult.error)
            }
        } else if (authResult != AuthIdle) {
            throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
