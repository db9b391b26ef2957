/*
 * Error callback object that hands every Throwable it is invoked with to the view model's
 * reportError.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.presentation.ui.core.navdirections.reportError

internal class HomeViewModelOnIntentError3(
    private val viewModel: HomeViewModel,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.reportError(e)
    }
}
