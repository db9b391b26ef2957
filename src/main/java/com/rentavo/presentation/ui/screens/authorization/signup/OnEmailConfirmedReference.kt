/*
 * Adapts a reference to the signup view model so that invoking it calls hideLoading on its
 * receiver. It ignores the continuation and returns Unit without suspending.
 */
package com.rentavo.presentation.ui.screens.authorization.signup

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AdaptedFunctionReference

internal class OnEmailConfirmedReference(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function1<Continuation<Unit>, Any?> {
    override fun invoke(p1: Continuation<Unit>): Any? {
        (this.receiver as SignupViewModelImpl).hideLoading()
        return Unit
    }
}
