/*
 * Forwards a continue click to the view model's onContinueClicked handler.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

// synthetic
internal class ContinueIntent(private val viewModel: TrialViewModel) {
  public fun invoke() {
    viewModel.onContinueClicked()
  }
}
