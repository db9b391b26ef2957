/*
 * Unmarks the first selected language item, then rebuilds the item list and screen state so the
 * cleared selection shows.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

import com.rentavo.presentation.ui.screens.main.settings.language.LanguageItem

private fun NativeLanguageViewModelImpl.clearSelection() {
    items.filterIsInstance<LanguageItem>().find { it.selected.value }?.selected?.value = false
    refreshLanguageItems()
    refreshState()
}
