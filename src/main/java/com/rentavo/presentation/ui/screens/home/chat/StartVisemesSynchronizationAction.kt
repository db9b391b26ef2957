/*
 * Suspend action that ignores the scope it receives and calls synchronize on the coordinator's
 * visemes controller.
 */
package com.rentavo.presentation.ui.screens.home.chat

import coroutine.CoroutineScope

private class StartVisemesSynchronizationAction(
        private val coordinator: VisemesCoordinator,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        coordinator.visemesController.synchronize()
    }
}
