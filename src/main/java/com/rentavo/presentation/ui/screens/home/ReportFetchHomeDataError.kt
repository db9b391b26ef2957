/*
 * Forwards a home-data fetch failure to the imported reportError on the view model, unchanged.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.presentation.ui.core.navdirections.reportError

internal class ReportFetchHomeDataError(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(throwable: Throwable) = viewModel.reportError(throwable)
}
