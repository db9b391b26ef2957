/*
 * Routes next-step failures on the interests screen to the view model's showError.
 */
package com.rentavo.presentation.ui.screens.main.settings.interests

internal class InterestsOnNextErrorHandler(
    private val viewModel: InterestsViewModel,
) {
    operator fun invoke(e: Throwable) {
        viewModel.showError(e)
    }
}
