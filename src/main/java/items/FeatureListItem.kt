package items

import model.Feature

/** A row of the feature toggles list; [isDirty] marks a change not saved yet. */
data class FeatureListItem(val feature: Feature, val isDirty: Boolean)
