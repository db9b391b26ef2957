/*
 * Replaces the locale in state with text and keeps all other fields.
 */
package com.rentavo.presentation.ui.screens

import kotlinx.coroutines.flow.update

internal fun MainViewModel.setLocale(text: String) {
    state.update { current -> current.copy(locale = text) }
}
