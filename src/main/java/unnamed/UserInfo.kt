/*
 * Serializable user record overriding UserDtoBase's properties, with isUser defaulting to true,
 * and whose toString prints it under the name User rather than UserInfo.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    override val isUser: Boolean = true,
    override val imageUrl: String,
    override val name: String,
    override val isActive: Boolean,
    override val isGhost: Boolean,
    override val stars: Int,
) : UserDtoBase() {
    override fun toString(): String =
        "User(isUser=$isUser, imageUrl=$imageUrl, name=$name, isActive=$isActive, isGhost=$isGhost, stars=$stars)"
}
