/*
 * Holds optional texts for translate, normal play and slow play actions.
 */
package unnamed

internal data class MessageActionContentDescriptions(
    val translate: String?,
    val normalPlay: String?,
    val slowPlay: String?,
)
