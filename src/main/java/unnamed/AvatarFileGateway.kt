package unnamed

/** The last signed-in user's avatar, kept as a file to show on the returning-user sign-in. */
interface AvatarFileGateway {
    suspend fun cacheAvatar(avatarUrl: String)

    suspend fun clearAvatar()

    suspend fun readAvatar(): ByteArray?

    fun deleteLastLoginAvatar()
}
