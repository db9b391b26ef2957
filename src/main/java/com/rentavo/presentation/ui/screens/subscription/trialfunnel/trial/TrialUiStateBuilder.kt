/*
 * Builds a TrialUiState from the given sync state and the premium and eligibility flags, reading
 * visemeSource from the view model at call time.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

// synthetic
internal class TrialUiStateBuilder(private val viewModel: TrialViewModel) {
  public suspend operator fun invoke(
    syncState: SyncState?,
    isPremium: Boolean,
    isEligible: Boolean,
  ): TrialUiState = TrialUiState(syncState = syncState, isPremium = isPremium, isEligible = isEligible, visemeSource = viewModel.getVisemeSource())
}
