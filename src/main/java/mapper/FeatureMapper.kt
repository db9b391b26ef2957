package mapper

import model.BooleanFeature
import model.Feature
import model.FeatureState
import model.MultiChoiceFeature

object FeatureMapper {
    /** The same feature switched to [state]. */
    fun withState(feature: Feature, state: FeatureState): Feature = when (feature) {
        is BooleanFeature -> feature.copy(state = state)
        is MultiChoiceFeature -> feature.copy(state = state)
    }

    /** A multi-choice feature with no params left is shown as a plain on/off feature. */
    fun toFeature(feature: MultiChoiceFeature): Feature =
        if (feature.options.isEmpty()) BooleanFeature(feature.key, feature.title, feature.state) else feature
}
