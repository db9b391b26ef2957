/*
 * This is the failure callback for the audio click action; it passes any throwable to the view
 * model's showError.
 */
package com.rentavo.presentation.features.chatdailyword

internal class OnAudioClickedErrorHandler(private val viewModel: ChatDailyWordViewModelImpl) :
    suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) = with(viewModel) {
        showError(e)
    }
}
