/*
 * Serializable language with a code and a display name.
 */
package unnamed

@kotlinx.serialization.Serializable
data class NativeLanguage(val code: String, val name: String)
