/*
 * After a one-second delay, clears the selected flag of the first selected language row; if no row
 * is selected, nothing changes.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import kotlinx.coroutines.delay
import languageitems.LanguageRowItem

internal suspend fun OnboardingLanguageViewModelImpl.deselectItem() {
    delay(1000)
    val selected = items.filterIsInstance<LanguageRowItem>().firstOrNull { it.selected.value }
    selected?.selected?.value = false
}
