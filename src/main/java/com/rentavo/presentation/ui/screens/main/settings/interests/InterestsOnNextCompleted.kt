/*
 * Discards the Unit result and navigates back, passing null.
 */
package com.rentavo.presentation.ui.screens.main.settings.interests

internal fun InterestsViewModel.interestsOnNextCompleted(unit: Unit) {
    navigateBack(null)
}
