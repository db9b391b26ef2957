/*
 * Adapts a reference to the signup view model as a two-argument function. The Throwable is passed
 * to handleError on the receiver, the continuation is ignored and Unit is returned.
 */
package com.rentavo.presentation.ui.screens.authorization.signup

import kotlin.Unit
import kotlin.Throwable
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference

internal class OnEmailDeclinedReference(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Throwable, Continuation<Unit>, Any?> {
    override fun invoke(p1: Throwable, p2: Continuation<Unit>): Any? {
        (this.receiver as SignupViewModelImpl).handleError(p1)
        return Unit
    }
}
