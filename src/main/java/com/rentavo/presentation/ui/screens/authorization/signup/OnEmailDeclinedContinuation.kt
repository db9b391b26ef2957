/*
 * Handles a declined email in one step with no suspension point, so it keeps no label. It rethrows
 * a failed result, clears the decline flag and closes the email dialog with an empty string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.authorization.signup

import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.update

@DebugMetadata(
    c = "com.rentavo.presentation.ui.screens.authorization.signup.SignupViewModelImpl\$onEmailDeclined\$2",
    f = "SignupViewModel.kt",
    l = intArrayOf(),
    m = "invokeSuspend",
    v = 2
)
internal class OnEmailDeclinedContinuation(
    val viewModel: SignupViewModelImpl,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        OnEmailDeclinedContinuation(viewModel, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(completion: Continuation<Unit>): Any? =
        (create(completion) as OnEmailDeclinedContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        Result<Any?>(result).throwOnFailure()
        viewModel.declineEmailState.value = false
        // update sets the new pair through the state flow's compare-and-set loop, replacing
        // whatever pair was there; the previous value is not read.
        viewModel.emailDialogState.update {
            Pair(false, "")
        }
        return Unit
    }
}
