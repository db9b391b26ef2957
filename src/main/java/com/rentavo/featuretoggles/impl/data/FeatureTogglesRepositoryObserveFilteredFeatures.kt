/*
 * Narrows the feature list to items whose current state is in the selected set; an empty set means
 * no filter, so the list comes back unchanged.
 */
package com.rentavo.featuretoggles.impl.data

import collections.FilterSet
import items.FeatureListItem
import model.FeatureState

internal class FeatureTogglesRepositoryObserveFilteredFeatures {
    suspend operator fun invoke(
        states: FilterSet<FeatureState>,
        items: List<FeatureListItem>,
    ): List<FeatureListItem> =
        if (states.isEmpty()) {
            items
        } else {
            items.filter { states.contains(it.feature.state) }
        }
}
