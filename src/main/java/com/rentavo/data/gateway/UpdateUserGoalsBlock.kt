package com.rentavo.data.gateway

private class UpdateUserGoalsBlock(
    private val gateway: UserGatewayImpl,
    private val goals: List<String>,
) : suspend (unnamed.LoginData) -> Unit {
    /**
     * goals become GoalsRequest.verticals unchanged. The response is dropped, leaving Unit.
     */
    public override suspend fun invoke(p1: unnamed.LoginData): Unit = gateway.studentApi.updateUserGoalVerticals(
            apiKey = p1.xToken,
            userId = p1.userId,
            goalsRequest = unnamed.GoalsRequest(
            goals = goals)
    ).let {}
}
