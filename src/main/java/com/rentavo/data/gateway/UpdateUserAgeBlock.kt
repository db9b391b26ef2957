/*
 * Sends an age range string to the student API for the user in the supplied LoginData, passing
 * xToken as apiKey and discarding the response.
 */
package com.rentavo.data.gateway

private class UpdateUserAgeBlock(
    private val gateway: UserGatewayImpl,
    private val age: String,
) : suspend (unnamed.LoginData) -> Unit {
    public override suspend fun invoke(loginData: unnamed.LoginData): Unit = gateway.studentApi.updateAgeRange(
            apiKey = loginData.xToken,
            userId = loginData.userId,
            ageRange = age
    ).let {}
}
