/*
 * Selectable voice option with display name, sample URL and state flags.
 */
package unnamed

data class Voice(
    val voiceId: String,
    val displayName: String,
    val isDefault: Boolean,
    val exampleUrl: String,
    val selected: Boolean,
)
