/*
 * Empties the selection state by atomically setting the flow's value to null.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

import kotlinx.coroutines.flow.update

private fun NativeLanguageViewModelImpl.resetSelection() {
    selection.update { null }
}
