/*
 * Handles a confirmed email as a two-state machine. The first run logs the confirmation event,
 * clears the confirm flag, closes the email dialog, shows loading and then calls signUpUser. A
 * resumption only rethrows a failure. The value signUpUser returns is not used, only whether it
 * suspended, and the lambda finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.authorization.signup

import analytics.EmailConfirmedEvent
import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.throwOnFailure

@DebugMetadata(
    c = "com.rentavo.presentation.ui.screens.authorization.signup.SignupViewModelImpl\$onEmailConfirmed\$2",
    f = "SignupViewModel.kt",
    l = intArrayOf(96),
    m = "invokeSuspend",
    v = 2
)
internal class OnEmailConfirmedContinuation(
    val viewModel: SignupViewModelImpl,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        OnEmailConfirmedContinuation(viewModel, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(completion: Continuation<Unit>): Any? =
        (create(completion) as OnEmailConfirmedContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                Result<Any?>(result).throwOnFailure()
                viewModel.analytics.logEvent(EmailConfirmedEvent, null)
                // The dialog state is reset before loading starts, so the dialog is already closed
                // with an empty string while signup runs.
                viewModel.confirmEmailState.value = false
                viewModel.emailDialogState.value = Pair(false, "")
                viewModel.showLoading()
                // Set before the call so that a resumption enters branch 1 instead of logging and
                // resetting the state again.
                label = 1
                if (viewModel.signUpUser(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> Result<Any?>(result).throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
