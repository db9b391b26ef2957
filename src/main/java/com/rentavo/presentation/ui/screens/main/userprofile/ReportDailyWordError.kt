/*
 * Forwards the throwable unchanged to reportError imported from navdirections.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import com.rentavo.presentation.ui.core.navdirections.reportError

private suspend fun UserProfileViewModel.reportDailyWordError(e: Throwable) {
    reportError(e)
}
