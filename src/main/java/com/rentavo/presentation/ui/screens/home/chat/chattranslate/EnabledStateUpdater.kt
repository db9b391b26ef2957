/*
 * Stores the given flag as the view model's current enabled state value.
 */
package com.rentavo.presentation.ui.screens.home.chat.chattranslate

internal suspend fun MessageTranslateViewModel.updateEnabled(enabled: Boolean) {
    enabledState.value = enabled
}
