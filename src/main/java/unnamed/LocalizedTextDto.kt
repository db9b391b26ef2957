/*
 * Data holder pairing an English text with its native-language counterpart.
 */
package unnamed

data class LocalizedTextDto(
    val english: String,
    val native: String,
)
