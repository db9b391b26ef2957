package unnamed

/**
 * Holds the overrides of feature toggles set on the feature toggles screen.
 */
interface ToggleOverrideStore {
    /** What the screen switched the feature [key] to: on, off, or null while it is left to its default. */
    suspend fun isEnabled(key: String): Boolean? = null
}
