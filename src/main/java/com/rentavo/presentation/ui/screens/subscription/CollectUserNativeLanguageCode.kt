/*
 * Passes the user's native language code from languageSettings to the emit callback once.
 */
package com.rentavo.presentation.ui.screens.subscription

private suspend fun LanguageCodeStateHandler.collectUserNativeLanguageCode(
    emit: suspend (String) -> Unit,
) {
    emit(languageSettings.getUserNativeLanguageCode())
}
