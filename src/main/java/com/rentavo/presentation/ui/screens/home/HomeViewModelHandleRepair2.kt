/*
 * Suspending callback that reports a repair failure to the view model.
 */
package com.rentavo.presentation.ui.screens.home

private class HomeViewModelHandleRepair2(private val receiver: HomeViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
  receiver.onRepairFailed()
}
}
