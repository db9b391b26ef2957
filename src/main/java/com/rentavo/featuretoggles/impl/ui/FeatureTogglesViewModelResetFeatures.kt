/*
 * Asks the repository to reset all toggles, without restarting the app.
 */
package com.rentavo.featuretoggles.impl.ui

internal suspend fun FeatureTogglesViewModel.resetFeatures() {
    repository.resetAll()
}
