/*
 * Wraps TrialPlansViewModel.setBusy as a one-argument function reference whose receiver must be a
 * TrialPlansViewModel; invoking it casts the receiver and calls setBusy.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AdaptedFunctionReference
import unnamed.Continuation2

internal class SetBusyHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function1<Continuation2<Unit>, Any?> {
    /**
     * The continuation is never used, so the call completes directly and always returns Unit.
     */
    override fun invoke(p1: Continuation2<Unit>): Any? {
        (this.receiver as TrialPlansViewModel).setBusy()
        return Unit
    }
}
