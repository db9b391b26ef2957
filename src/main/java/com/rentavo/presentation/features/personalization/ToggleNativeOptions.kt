package com.rentavo.presentation.features.personalization

import kotlinx.coroutines.flow.update

private suspend fun PersonalizationViewModel.toggleNativeOptions() {
    // Flip the flag first so the chip label and snapshot use the new value.
    uiState.update { it.copy(showNativeOptions = !it.showNativeOptions) }
    revealCoordinator.resolveTranslateChipLabel()
    revealCoordinator.persistSnapshot()
}
