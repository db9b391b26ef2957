package unnamed

/**
 * english is always present. native may be null.
 */
data class PersonalizationText(val english: String, val native: String?)
