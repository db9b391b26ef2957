package com.rentavo.data.gateway

private class UpdateUserAvatar3(
    private val gateway: UserGatewayImpl,
    private val avatarUrl: String?,
) : suspend (unnamed.LoginData) -> Unit {
    /**
     * A null avatarUrl is forwarded as is, and the response is discarded.
     */
    public override suspend fun invoke(p1: unnamed.LoginData): Unit = gateway.studentApi.updateAvatar(
            xToken = p1.xToken,
            userId = p1.userId,
            avatar = avatarUrl
    ).let {}
}
