/*
 * Keeps the list items that match a search query, ignoring case, either by feature title or, for
 * multi-choice features, by any option title.
 */
package com.rentavo.featuretoggles.impl.data

import items.FeatureListItem
import model.BooleanFeature
import model.MultiChoiceFeature

internal class FeatureTogglesRepositoryObserveQueriedFeatures {
    suspend operator fun invoke(
        query: String,
        items: List<FeatureListItem>,
    ): List<FeatureListItem> =
        items.filter {
            // A blank query trims to "", which every title contains, so all items are kept; " dark
            // " matches "Dark mode".
            val titleMatches =
                it.feature.title.contains(
                    other = query.trim(),
                    ignoreCase = true,
                )

            val optionMatches =
                when (val feature = it.feature) {
                    is BooleanFeature -> false
                    is MultiChoiceFeature -> {
                        // Option titles are checked against the untrimmed query.
                        feature.options.any { option ->
                            option.title.contains(
                                other = query,
                                ignoreCase = true,
                            )
                        }
                    }
                }

            titleMatches || optionMatches
        }
}
