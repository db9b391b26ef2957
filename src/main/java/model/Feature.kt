package model

/**
 * A feature toggle as the feature toggles screen lists it: its key, its title and the state
 * it is switched to. Boolean features are only that; multi-choice features carry params too.
 */
sealed interface Feature {
    val key: String
    val title: String
    val state: FeatureState
}

data class BooleanFeature(
    override val key: String,
    override val title: String,
    override val state: FeatureState = DefaultFilter,
) : Feature

data class MultiChoiceFeature(
    override val key: String,
    override val title: String,
    override val state: FeatureState = DefaultFilter,
    val options: List<FeatureParam>,
) : Feature

/**
 * A toggle's state: left to the remote/default value, forced on or forced off. The value is
 * what the storage keeps; the same objects serve as the screen's state filters.
 */
sealed class FeatureState(val value: Int) {
    companion object {
        /** The state stored under [value]; an unknown value is the default state. */
        fun of(value: Int?): FeatureState = when (value) {
            EnabledFilter.value -> EnabledFilter
            DisabledFilter.value -> DisabledFilter
            else -> DefaultFilter
        }
    }
}

data object DefaultFilter : FeatureState(0)
data object EnabledFilter : FeatureState(1)
data object DisabledFilter : FeatureState(2)
