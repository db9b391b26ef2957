/*
 * Passes any throwable it is invoked with to the view model's showError.
 */
package com.rentavo.presentation.ui.screens.main.settings.interests

internal class OnClickBackErrorHandler(private val viewModel: InterestsViewModel) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.showError(e)
    }
}
