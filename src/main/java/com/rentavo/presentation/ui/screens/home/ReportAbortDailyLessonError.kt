/*
 * Passes an abort-daily-lesson failure to the imported reportError on the view model.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.presentation.ui.core.navdirections.reportError

internal class ReportAbortDailyLessonError(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(error: Throwable) = viewModel.reportError(error)
}
