/*
 * Passes the language code to the interactor and returns its Result unchanged.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

private suspend fun NativeLanguageViewModelImpl.applyLanguage(code: String): Result<Unit> =
    appLanguageInteractor.changeLanguage(code)
