/*
 * Pauses viseme preloading and then clears audio visemes, in that order, on the view model's
 * avatar visemes.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

// synthetic
internal class ResetVisemesIntent(private val viewModel: TrialViewModel) {
  public suspend fun run(): Unit {
    with(viewModel.getAvatarVisemes()) {
      pausePreloading()
      clearAudioVisemes()
    }
  }
}
