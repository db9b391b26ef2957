/*
 * Maps each emission of the data store's flow to a feature list, so collectors get fresh lists as
 * the stored data changes.
 */
package com.rentavo.featuretoggles.impl.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.Feature

internal fun FeatureTogglesStorage.observeFeatureToggles(): Flow<List<Feature>> = dataStore.data.map { it.toFeatures() }
