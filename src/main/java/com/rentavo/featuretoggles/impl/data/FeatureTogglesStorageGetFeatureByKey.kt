/*
 * Returns the first stored feature whose key equals the given key, or null when none does.
 */
package com.rentavo.featuretoggles.impl.data

import kotlinx.coroutines.withContext
import model.Feature

internal suspend fun FeatureTogglesStorage.getFeatureByKey(key: String): Feature? =
    withContext(dispatcher) { getFeatureToggles().find { it.key == key } }
