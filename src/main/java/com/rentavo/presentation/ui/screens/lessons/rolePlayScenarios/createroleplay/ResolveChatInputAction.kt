/*
 * Builds the input for chat navigation. It requests a chat through chatUseCase with true and pairs
 * that result with the gender read from the two selection flags.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

import com.rentavo.domain.usecase.lesson.RolePlay.GenderType

class ResolveChatInputAction(private val viewModel: CreateRolePlayViewModelImpl) : suspend () -> Pair<Result<String>, GenderType>? {
    override suspend fun invoke(): Pair<Result<String>, GenderType>? {
        val result = viewModel.chatUseCase(true)
        // isFemaleSelected is checked first, so if both flags are true the gender is Female.
        val gender = when {
            viewModel.isFemaleSelected.value -> GenderType.Female
            viewModel.isMaleSelected.value -> GenderType.Male
            else -> {
                // If neither flag is set, error throws an IllegalStateException and the chat
                // result is dropped.
                error("Invalid selected gender state")
                return null
            }
        }
        return Pair(result, gender)
    }
}
