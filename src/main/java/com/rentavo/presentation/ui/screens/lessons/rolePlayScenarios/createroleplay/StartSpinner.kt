package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine body: after a 100 ms pause, sets progress to full and resets spinnerDelay to
 * 0L.
 */
class StartSpinner(private val viewModel: CreateRolePlayViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        viewModel.progress.value = 1.0f
        viewModel.spinnerDelay.value = 0L
    }
}
