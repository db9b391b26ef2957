/*
 * Waits through Delays.delay, then unselects the first selected SelectableItem in the view model's
 * data.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import coroutines.Delays
import selection.SelectableItem

private suspend fun deselectItem(viewModel: OnboardingAgeViewModelImpl) {
    Delays.delay(1_000)
    // With no item selected, firstOrNull yields null and the safe calls change nothing.
    viewModel.data
        .filterIsInstance<SelectableItem>()
        .firstOrNull { it.selected.value }
        ?.selected
        ?.value = false
}
