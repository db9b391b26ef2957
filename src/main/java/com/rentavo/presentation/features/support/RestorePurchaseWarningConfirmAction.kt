/*
 * A suspend-style callback that takes a Continuation, calls clearBusy on the view model and
 * returns Unit, so it completes without suspending.
 */
package com.rentavo.presentation.features.support

import kotlin.coroutines.Continuation

internal class RestorePurchaseWarningConfirmAction(
    private val viewModel: SupportViewModel,
) : Function1<Continuation<Unit>, Any> {
    override fun invoke(continuation: Continuation<Unit>): Any {
        viewModel.clearBusy()
        return Unit
    }
}
