/*
 * Forwards the exception unchanged to reportError imported from navdirections, suspending with it.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import com.rentavo.presentation.ui.core.navdirections.reportError

private suspend fun UserProfileViewModel.reportStreakError(exception: Throwable) {
    reportError(exception)
}
