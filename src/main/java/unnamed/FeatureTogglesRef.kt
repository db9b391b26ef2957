package unnamed

/** The toggles the phrase selection reads each time its state is built. */
class FeatureTogglesRef(@Volatile var seedInfinitiveDisplay: Boolean = false)
