/*
 * Records a RandomRolePlayEvent with a null second argument before running the random role-play
 * use case, and returns that use case's Result unchanged.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay.createroleplay

import analytics.RandomRolePlayEvent
import randomroleplay.RandomRolePlay

internal class CreateRolePlayViewModelImplRandomSelection(
    private val viewModel: CreateRolePlayViewModelImpl,
) {
    suspend operator fun invoke(): Result<RandomRolePlay> {
        viewModel.analytics.track(
            RandomRolePlayEvent,
            null,
        )
        return viewModel.randomRolePlayUseCase.execute()
    }
}
