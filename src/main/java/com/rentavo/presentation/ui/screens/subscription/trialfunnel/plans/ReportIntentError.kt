/*
 * Wraps error reporting as a two-argument function reference bound to a TrialPlansViewModel.
 * Invoking it casts the stored receiver and passes the given Throwable to
 * NavDirectionsViewModelImpl.reportError.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference
import unnamed.Continuation2

internal class ReportIntentError(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<Throwable, Continuation2<Unit>, Unit> {
    /**
     * A receiver that is not a TrialPlansViewModel fails with ClassCastException; the continuation
     * is unused, so the report runs directly and the call returns Unit.
     */
    override fun invoke(p1: Throwable, p2: Continuation2<Unit>) {
        NavDirectionsViewModelImpl.reportError(
            viewModel = this.receiver as TrialPlansViewModel,
            error = p1,
        )
    }
}
