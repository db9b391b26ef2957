package unnamed

/**
 * Holds the overrides of feature toggles set on the feature toggles screen.
 */
interface ToggleOverrideStore
