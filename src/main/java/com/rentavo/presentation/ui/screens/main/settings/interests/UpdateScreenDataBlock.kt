/*
 * Loads settings and turns the user's interests into circle items for the screen. It also sets
 * both the selected-item state and the set of selected ids from the items that are checked. If the
 * load fails, the error goes to showErrorMessage.
 */
package com.rentavo.presentation.ui.screens.main.settings.interests

import unnamed.OnboardingListItem
import unnamed.OnboardingCircleItem
import unnamed.UserInterests2
import unnamed.ValueState

internal class UpdateScreenDataBlock(private val viewModel: InterestsViewModel) {
    suspend fun run() {
        viewModel.settingsUseCase(false).onSuccess {
            val interestsScreenUiState = mutableListOf<OnboardingListItem>()

            // If the result or its userInterests is null, the list is empty, so the screen gets no
            // items and an empty selection.
            it?.userInterests.orEmpty().map { interest ->
                OnboardingCircleItem(
                    interest.name,
                    interest.imageUrl,
                    interest,
                    interest.isChecked,
                )
            }.let {
                interestsScreenUiState.addAll(it)
            }

            viewModel.interestsState.value = interestsScreenUiState

            // Only ValueState items count. Both selection fields are filled from the same set, so
            // they start in step.
            interestsScreenUiState.filterIsInstance<ValueState>().filter {
                (it.value as UserInterests2).isChecked
            }.toSet().apply {
                viewModel.selectedInterestsState.value = this
                viewModel.selectedInterests = this.map {
                    (it.value as UserInterests2).interestId
                }.toSet()
            }
        }.onFailure {
            viewModel.showErrorMessage("", it, false)
        }
    }
}
