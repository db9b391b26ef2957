/*
 * Finds the first multi-choice feature that owns an option with the given key, skipping other
 * feature kinds and returning null when nothing matches.
 */
package com.rentavo.featuretoggles.impl.data

import kotlinx.coroutines.withContext
import model.MultiChoiceFeature

internal suspend fun FeatureTogglesStorage.getFeatureByParamKey(key: String): MultiChoiceFeature? =
    withContext(dispatcher) {
        getFeatureToggles().filterIsInstance<MultiChoiceFeature>().find { feature ->
            feature.options.any { it.key == key }
        }
    }
