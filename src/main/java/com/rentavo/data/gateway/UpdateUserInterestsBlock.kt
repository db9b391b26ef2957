/*
 * Wraps the interest list in an InterestsRequest and sends it to the student API for the user in
 * the given LoginData, passing xToken as apiKey and discarding the response.
 */
package com.rentavo.data.gateway

private class UpdateUserInterestsBlock(
    private val gateway: UserGatewayImpl,
    private val interests: List<String>,
) : suspend (unnamed.LoginData) -> Unit {
    public override suspend fun invoke(loginData: unnamed.LoginData): Unit = gateway.studentApi.updateInterests(
            apiKey = loginData.xToken,
            userId = loginData.userId,
            interestsRequest = unnamed.InterestsRequest(
            interests = interests)
    ).let {}
}
