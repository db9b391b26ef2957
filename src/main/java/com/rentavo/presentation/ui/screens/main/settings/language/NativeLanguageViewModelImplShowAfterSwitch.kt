/*
 * Hands the completion callback straight to emitEffect as the effect.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

private fun NativeLanguageViewModelImpl.showAfterSwitch(onCompletion: () -> Unit) {
    emitEffect(onCompletion)
}
