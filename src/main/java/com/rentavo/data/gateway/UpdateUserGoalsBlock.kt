/*
 * Sends the user's chosen goals to the student API once invoked with a LoginData, which supplies
 * the token and user id; the goals list is passed through unchanged.
 */
package com.rentavo.data.gateway

private class UpdateUserGoalsBlock(
    private val gateway: UserGatewayImpl,
    private val goals: List<String>,
) : suspend (unnamed.LoginData) -> Unit {
    /**
     * goals become GoalsRequest.verticals unchanged. The response is dropped, leaving Unit.
     */
    public override suspend fun invoke(loginData: unnamed.LoginData): Unit = gateway.studentApi.updateUserGoalVerticals(
            apiKey = loginData.xToken,
            userId = loginData.userId,
            goalsRequest = unnamed.GoalsRequest(
            goals = goals)
    ).let {}
}
