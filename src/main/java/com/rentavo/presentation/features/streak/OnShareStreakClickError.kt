/*
 * Sends a share-streak failure to reportError without changing any view model state.
 */
package com.rentavo.presentation.features.streak

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.StreakViewModel

internal suspend fun StreakViewModel.onShareStreakClickError(e: Throwable) {
    reportError(e)
}
