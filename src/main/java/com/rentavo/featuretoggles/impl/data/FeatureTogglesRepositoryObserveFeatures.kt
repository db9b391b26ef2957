/*
 * Builds the display list of features. Each feature is marked dirty when the pending-change map
 * holds an entry under its key, and then that pending version is shown instead of the stored one.
 */
package com.rentavo.featuretoggles.impl.data

import collections.FilterSet
import items.FeatureListItem
import mapper.FeatureMapper
import model.BooleanFeature
import model.Feature
import model.MultiChoiceFeature

internal class FeatureTogglesRepositoryObserveFeatures {
    suspend operator fun invoke(
        featureStates: Map<String, Feature>,
        features: FilterSet<Feature>,
    ): List<FeatureListItem> {
        return features.map { feature ->
            val featureState = featureStates[feature.key]
            if (featureState == null) {
                FeatureListItem(
                    feature = feature.normalize(),
                    isDirty = false,
                )
            } else {
                FeatureListItem(
                    feature = featureState.normalize(),
                    isDirty = true,
                )
            }
        }
    }

    /**
     * Boolean features are returned as they are, while multi-choice features are rebuilt through
     * FeatureMapper.toFeature before display.
     */
    private fun Feature.normalize(): Feature {
        return when (this) {
            is BooleanFeature -> this
            is MultiChoiceFeature ->
                FeatureMapper.toFeature(this)
        }
    }
}
