/*
 * Reads the stored data once on the storage's dispatcher and converts it into the feature list.
 */
package com.rentavo.featuretoggles.impl.data

import kotlinx.coroutines.withContext
import model.Feature

internal suspend fun FeatureTogglesStorage.getFeatureToggles(): List<Feature> = withContext(dispatcher) {
    val data = dataStore.read()
    data.toFeatures()
}
