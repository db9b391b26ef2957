package com.rentavo.presentation.ui.screens.main.settings.interests

internal suspend fun InterestsViewModel.saveSelectedInterests() {
    // Reads the selection once and hands it to the gateway in one call.
    val selected = selectedInterests()

    notificationGateway.saveInterests(selected, 2)
}
