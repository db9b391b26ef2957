/*
 * Cancels the howToSayTurn held in the view model's dependencies.
 */
package com.rentavo.presentation.features.chat

internal suspend fun cancelHowToSayVoiceTurn(viewModel: ChatViewModel) {
    viewModel.dependencies.howToSayTurn.cancel()
}
