/*
 * Copies a generated random role play into the create form. On success it fills the title,
 * description and prompt, then sets the gender flags. On failure it shows the error.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

import com.rentavo.domain.usecase.lesson.RolePlay.GenderType
import unnamed.RandomRolePlay

class ApplyRandomRolePlayAction(private val viewModel: CreateRolePlayViewModelImpl) : suspend (Result<RandomRolePlay>) -> Unit {
    override suspend fun invoke(result: Result<RandomRolePlay>) {
        result.fold(
            onSuccess = { data ->
                viewModel.titleText.value = data.title
                viewModel.updateFormValidity()
                viewModel.descriptionText.value = data.description
                viewModel.updateFormValidity()
                viewModel.promptText.value = data.prompt
                viewModel.updateFormValidity()
                when (data.gender) {
                    // Each branch sets both flags, so exactly one is true, which
                    // ResolveChatInputAction depends on. Any other gender leaves the flags
                    // unchanged and reports an error instead.
                    GenderType.Female -> {
                        viewModel.isFemaleSelected.value = true
                        viewModel.isMaleSelected.value = false
                    }
                    GenderType.Male -> {
                        viewModel.isMaleSelected.value = true
                        viewModel.isFemaleSelected.value = false
                    }
                    else -> viewModel.reportErrorWithMessage()
                }
            },
            onFailure = { viewModel.showError(it) }
        )
    }
}
