package com.rentavo.presentation.features.chat

import unnamed.ConnectedState
import unnamed.HandsFreeStateUi

/**
 * Reacts to a hands-free state: when the avatar is initialized, the toggle is hidden and the
 * mode is connected, it turns the use case off.
 */
internal suspend fun HandsFreeStateManager.syncSettled(state: HandsFreeStateUi) {
    // Acts only on the unsettled case, and only once the avatar is initialized.
    if (state.isAvatarInitialized && !state.showToggle && state.mode is ConnectedState) {
        useCase.update(enabled = false)
    }
}
