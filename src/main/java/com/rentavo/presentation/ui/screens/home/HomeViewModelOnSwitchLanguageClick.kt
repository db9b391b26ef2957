/*
 * Changes the app language, emitting on chatEvents on success and reporting failures; the same
 * Result is returned either way.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.presentation.ui.core.navdirections.reportError

internal suspend fun HomeViewModel.switchLanguageClick(languageCode: String): Result<Unit> {
    return appLanguageManager
        .changeAppLanguage(languageCode)
        .onSuccess {
            chatEvents.emit(Unit)
        }
        .onFailure { reportError(it) }
}
