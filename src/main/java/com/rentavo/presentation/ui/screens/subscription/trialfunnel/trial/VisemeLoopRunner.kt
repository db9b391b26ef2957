/*
 * Calls unfreezeAudioQueueIfNeeded once on the view model's avatar visemes;
 * VisemeSyncEnabledHandler launches it.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

// synthetic
internal class VisemeLoopRunner(private val viewModel: TrialViewModel) {
  public suspend fun run(): Unit {
    with(viewModel.getAvatarVisemes()) {
      unfreezeAudioQueueIfNeeded()
    }
  }
}
