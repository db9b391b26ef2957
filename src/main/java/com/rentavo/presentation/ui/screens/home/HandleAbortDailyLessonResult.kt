/*
 * Applies an abort-lesson Result by refreshing the home items, then opening the content library.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.HomeEntity
import unnamed.ToContentLibraryArgs

internal class HandleAbortDailyLessonResult(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(result: Result<HomeEntity>) {
        // On failure it only reports the error, so no update or navigation follows.
        result.exceptionOrNull()?.let {
            viewModel.reportError(it)
            return
        }
        val data = result.getOrThrow()
        // One subscription state feeds both the home items and the navigation arguments.
        val lessonSubscriptionState = viewModel.subscriptionManager.getSubscriptionState(data.subscription)
        viewModel.updateHomeItems(data, lessonSubscriptionState)
        viewModel.navigate(ToContentLibraryArgs(lessonSubscriptionState, data.isDisabled), null)
    }
}
