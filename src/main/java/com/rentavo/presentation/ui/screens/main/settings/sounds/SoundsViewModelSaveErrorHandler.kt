/*
 * Passes any failure to handleError, using an empty message when the throwable's message is null.
 */
package com.rentavo.presentation.ui.screens.main.settings.sounds

internal final class SoundsViewModelSaveErrorHandler(
    private val viewModel: SoundsViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(throwable.message ?: "", throwable)
    }
}
