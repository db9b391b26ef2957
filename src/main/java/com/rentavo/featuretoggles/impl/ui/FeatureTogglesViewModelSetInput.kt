/*
 * Casts the intent to SetInput and forwards its param and value to the repository; other intent
 * types throw.
 */
package com.rentavo.featuretoggles.impl.ui

import xo.FeatureTogglesIntent
import xo.SetInput

internal suspend fun FeatureTogglesViewModel.setInput(intent: FeatureTogglesIntent) {
    val setInput = intent as SetInput
    repository.setInput(setInput.param, setInput.value)
}
