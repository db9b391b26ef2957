package api

/** The application's side of the feature toggles screen: it hands out the screen's component. */
interface FeatureTogglesComponentProvider {
    val featureTogglesComponent: Any
}
