/*
 * Passes a selected option's index and id from the intent to the reveal coordinator.
 */
package com.rentavo.presentation.features.personalization

private suspend fun PersonalizationViewModel.handleOptionIntent(intent: PersonalizationIntent.HandleOptionSelected) =
    revealCoordinator.handleOptionSelected(intent.index, intent.optionId)
