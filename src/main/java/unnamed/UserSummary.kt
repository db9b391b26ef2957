/*
 * Plain user record with the same fields as UserInfo, extending UserBase, where isUser defaults to
 * true and toString labels it User.
 */
package unnamed

data class UserSummary(
    override val isUser: Boolean = true,
    override val imageUrl: String,
    override val name: String,
    override val isActive: Boolean,
    override val isGhost: Boolean,
    override val stars: Int,
) : UserBase() {
    override fun toString(): String =
        "User(isUser=$isUser, imageUrl=$imageUrl, name=$name, isActive=$isActive, isGhost=$isGhost, stars=$stars)"
}
