/*
 * Casts the intent to ClearOverrides and passes it whole to the repository; other intent types
 * make the cast throw.
 */
package com.rentavo.featuretoggles.impl.ui

import xo.ClearOverrides
import xo.FeatureTogglesIntent

internal suspend fun FeatureTogglesViewModel.clearOverrides(intent: FeatureTogglesIntent) {
    val clearOverrides = intent as ClearOverrides
    repository.clearOverrides(clearOverrides)
}
