/*
 * Stores a fetched AvatarList in avatarState, keeping every other field of the state.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import kotlinx.coroutines.flow.update
import model.AvatarList

private class SelectionStartedUpdate(
    private val viewModel: OnboardingAgeViewModelImpl,
) {
    suspend operator fun invoke(it: AvatarList) {
        // update retries the copy if another writer changes the state concurrently.
        viewModel.avatarState.update { state -> state.copy(avatars = it) }
    }
}
