/*
 * Records the randomize analytics event, then requests a random role play from the use case. The
 * result is returned unchanged for the caller to apply.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

import unnamed.RandomRolePlay
import unnamed.RolePlayEvents

class RandomRolePlayGenerateAction(private val viewModel: CreateRolePlayViewModelImpl) : suspend () -> Result<RandomRolePlay> {
    override suspend fun invoke(): Result<RandomRolePlay> {
        viewModel.analyticsTracker.trackEvent(RolePlayEvents.RANDOMIZE, null)
        return viewModel.randomRolePlayUseCase()
    }
}
