/*
 * Saves the chosen option's age through the gateway, then fetches and returns a fresh AvatarList.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import model.AvatarList
import com.rentavo.domain.entities.enums.OnboardingAge
import selection.SelectableItem

private class SelectionStartedSave(
    private val viewModel: OnboardingAgeViewModelImpl,
    private val option: SelectableItem,
) {
    suspend operator fun invoke(): AvatarList {
        // A value that is not an OnboardingAge makes the cast throw, so no avatars are fetched.
        viewModel.gateway.updateAge((option.value() as OnboardingAge).value)
        return viewModel.fetchAvatarsUseCase()
    }
}
