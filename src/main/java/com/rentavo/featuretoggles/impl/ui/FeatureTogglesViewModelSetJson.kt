/*
 * Casts the intent to SetJson and forwards its param and JSON text to the repository; other types
 * throw.
 */
package com.rentavo.featuretoggles.impl.ui

import xo.FeatureTogglesIntent
import xo.SetJson

internal suspend fun FeatureTogglesViewModel.setJson(intent: FeatureTogglesIntent) {
    val setJson = intent as SetJson
    repository.setJson(setJson.param, setJson.json)
}
