package com.rentavo.data.gateway

private class UpdateUserAvatarBlock(
    private val gateway: UserGatewayImpl,
    private val avatarUrl: String,
) : suspend (unnamed.LoginData) -> Unit {
    /**
     * The avatar id goes in the path as is, and the response is discarded.
     */
    public override suspend fun invoke(p1: unnamed.LoginData): Unit = gateway.studentApi.updateAvatar(
            apiKey = p1.xToken,
            userId = p1.userId,
            avatarId = avatarUrl
    ).let {}
}
