/*
 * Wraps the chosen acquisition-source answers in an AcquisitionSourcesRequest and sends it to the
 * student API for the LoginData user; the list is not filtered, so an empty list is sent
 * unchanged.
 */
package com.rentavo.data.gateway

private class UpdateUserFindOutBlock(
    private val gateway: UserGatewayImpl,
    private val findOutAnswers: List<String>,
) : suspend (unnamed.LoginData) -> Unit {
    public override suspend fun invoke(loginData: unnamed.LoginData): Unit = gateway.studentApi.updateAcquisitionSources(
            apiKey = loginData.xToken,
            userId = loginData.userId,
            acquisitionSourcesRequest = unnamed.AcquisitionSourcesRequest(
            acquisitionSources = findOutAnswers)
    ).let {}
}
