/*
 * When the screen is shown, delegates to the reveal coordinator's loadSnapshotOrStart.
 */
package com.rentavo.presentation.features.personalization

private suspend fun PersonalizationViewModel.handleScreenShown() {
    revealCoordinator.loadSnapshotOrStart()
}
