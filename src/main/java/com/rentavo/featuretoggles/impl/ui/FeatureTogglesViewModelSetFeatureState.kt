/*
 * Casts the intent to SetFeatureState and forwards its feature and state to the repository; any
 * other intent type throws ClassCastException.
 */
package com.rentavo.featuretoggles.impl.ui

import xo.FeatureTogglesIntent
import xo.SetFeatureState

internal suspend fun FeatureTogglesViewModel.setFeatureState(intent: FeatureTogglesIntent) {
    val setFeatureState = intent as SetFeatureState
    repository.setFeatureState(setFeatureState.feature, setFeatureState.state)
}
