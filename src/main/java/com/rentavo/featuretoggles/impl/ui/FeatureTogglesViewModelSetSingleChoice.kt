/*
 * Casts the intent to SetSingleChoice and forwards its param and chosen value to the repository;
 * any other intent type throws ClassCastException.
 */
package com.rentavo.featuretoggles.impl.ui

import xo.FeatureTogglesIntent
import xo.SetSingleChoice

internal suspend fun FeatureTogglesViewModel.setSingleChoice(intent: FeatureTogglesIntent) {
    val setSingleChoice = intent as SetSingleChoice
    repository.setSingleChoice(setSingleChoice.param, setSingleChoice.value)
}
