package com.rentavo.data.gateway

private class UpdateUserAgeBlock(
    private val gateway: UserGatewayImpl,
    private val age: String,
) : suspend (unnamed.LoginData) -> Unit {
    /**
     * age is forwarded unchanged as ageRange, and the response is discarded.
     */
    public override suspend fun invoke(p1: unnamed.LoginData): Unit = gateway.studentApi.updateAgeRange(
            apiKey = p1.xToken,
            userId = p1.userId,
            ageRange = age
    ).let {}
}
