/*
 * Switches the app language to the code of the first AppLanguageData entry in the UI state's
 * unlock list and reports any failure.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.AppLanguageData

internal suspend fun HomeViewModel.keepAppLanguage() {
    uiState.value.unlockLessonsData
        .filterIsInstance<AppLanguageData>()
        .firstOrNull()
        ?.appLanguage
        ?.languageCode
        .orEmpty()
        .let { appLanguageManager.changeAppLanguage(it) }
        .onFailure(::reportError)
    // Runs whether or not the language change succeeded.
    resetUiState()
}
