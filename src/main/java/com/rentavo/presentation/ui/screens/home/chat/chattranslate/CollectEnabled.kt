/*
 * Extension that writes the given flag straight into the view model's enabledFlow.
 */
package com.rentavo.presentation.ui.screens.home.chat.chattranslate

suspend fun ChatTranslateViewModelImpl.collectEnabled(enabled: Boolean) {
    enabledFlow.value = enabled
}
