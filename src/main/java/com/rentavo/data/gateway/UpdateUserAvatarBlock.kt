package com.rentavo.data.gateway

private class UpdateUserAvatarBlock(
    private val gateway: UserGatewayImpl,
    private val avatarUrl: String,
) : suspend (unnamed.LoginData) -> Unit {
    /**
     * The avatar id goes in the path as is, and the response is discarded.
     */
    public override suspend fun invoke(loginData: unnamed.LoginData): Unit = gateway.studentApi.updateAvatar(
            apiKey = loginData.xToken,
            userId = loginData.userId,
            avatarId = avatarUrl
    ).let {}
}
