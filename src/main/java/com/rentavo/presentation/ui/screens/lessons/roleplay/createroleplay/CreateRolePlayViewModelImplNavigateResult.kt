/*
 * Runs the chat-creation use case, then pairs its Result with the gender picked from the view
 * model's two selection flags.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay.createroleplay

import com.rentavo.domain.usecase.lesson.RolePlay.GenderType

internal class CreateRolePlayViewModelImplNavigateResult(
    private val viewModel: CreateRolePlayViewModelImpl,
) {
    suspend operator fun invoke(): Pair<Result<String>, GenderType> {
        // Executes before the gender check, so it has already run even when that check throws.
        val result = viewModel.createChatUseCase.execute()

        val genderType =
            when {
                // Checked first, so Female wins when both flags are true.
                viewModel.isFemaleSelected.value -> {
                    GenderType.Female
                }
                viewModel.isMaleSelected.value -> {
                    GenderType.Male
                }
                else -> {
                    // With neither flag set, this throws IllegalStateException.
                    error("Invalid selected gender state")
                }
            }

        return result to genderType
    }
}
