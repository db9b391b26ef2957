package com.rentavo.data.gateway

private class UpdateUserFindOutBlock(
    private val gateway: UserGatewayImpl,
    private val findOutAnswers: List<String>,
) : suspend (unnamed.LoginData) -> Unit {
    /**
     * Answers go out as the verticals of an AcquisitionSourcesRequest, and an empty list is sent
     * as is.
     */
    public override suspend fun invoke(p1: unnamed.LoginData): Unit = gateway.studentApi.updateAcquisitionSources(
            apiKey = p1.xToken,
            userId = p1.userId,
            acquisitionSourcesRequest = unnamed.AcquisitionSourcesRequest(
            acquisitionSources = findOutAnswers)
    ).let {}
}
