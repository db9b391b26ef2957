/*
 * Plays the example at the given path with the view model's audio player.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings.looravoice

internal fun playVoiceExample(
    viewModel: RentavoVoiceViewModelImpl,
    examplePath: String,
) {
    viewModel.audioPlayer.play(examplePath)
}
