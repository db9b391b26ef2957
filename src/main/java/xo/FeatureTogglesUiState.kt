package xo

import items.FeatureListItem

/** What the feature toggles screen shows; [hasChanges] while some change is not saved yet. */
data class FeatureTogglesUiState(
    val items: List<FeatureListItem> = emptyList(),
    val query: String = "",
    val hasChanges: Boolean = false,
)
