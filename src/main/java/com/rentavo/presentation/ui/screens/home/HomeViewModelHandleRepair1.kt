/*
 * Suspending callback that reports a repair success to the view model.
 */
package com.rentavo.presentation.ui.screens.home

private class HomeViewModelHandleRepair1(private val receiver: HomeViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
  receiver.onRepairSucceeded()
}
}
