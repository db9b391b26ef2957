/*
 * Suspend action that logs the heavy-mode message, then calls coordinator.updateHeavyMode with
 * isHeavyMode = false.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger

private class InitializeHeavyModeAction(
    private val coordinator: VisemesCoordinator,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        AppLogger.logger.e("Running on heavy mode")
        coordinator.updateHeavyMode(isHeavyMode = false)
    }
}
