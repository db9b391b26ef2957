/*
 * Suspend action that only logs the light-mode message and changes no state.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger

private class InitializeLightModeAction : suspend () -> Unit {
    override suspend operator fun invoke() {
        AppLogger.logger.e("Running on light mode")
    }
}
