package com.rentavo.data.gateway

private class UpdateUserInterestsBlock(
    private val gateway: UserGatewayImpl,
    private val interests: List<String>,
) : suspend (unnamed.LoginData) -> Unit {
    /**
     * interests are wrapped in InterestsRequest unchanged, empty or duplicate entries included,
     * and the response is dropped.
     */
    public override suspend fun invoke(p1: unnamed.LoginData): Unit = gateway.studentApi.updateInterests(
            apiKey = p1.xToken,
            userId = p1.userId,
            interestsRequest = unnamed.InterestsRequest(
            interests = interests)
    ).let {}
}
