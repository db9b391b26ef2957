/*
 * A no-argument callback that calls setBusy on the given SupportViewModel.
 */
package com.rentavo.presentation.features.support

internal class RestorePurchaseResultConfirmAction(
    private val viewModel: SupportViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setBusy()
    }
}
