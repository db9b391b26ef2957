/*
 * Emits a wrapped LoadingNavIntent into the view model's intent events and suspends until emit
 * returns.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

// synthetic
internal class ShowLoadingIntent(private val viewModel: TrialViewModel) {
  public suspend fun run(): Unit {
    viewModel.getIntentEvents().emit(EventWrapper(LoadingNavIntent))
  }
}
