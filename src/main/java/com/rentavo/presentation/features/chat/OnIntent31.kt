/*
 * Passes the error straight to showError on the view model.
 */
package com.rentavo.presentation.features.chat

internal class OnIntent31(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.showError(e)
    }
}
