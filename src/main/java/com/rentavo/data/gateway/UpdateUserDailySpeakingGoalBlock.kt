/*
 * Sends an integer daily speaking goal to the student API for the user in the supplied LoginData,
 * with the goal passed as the time argument.
 */
package com.rentavo.data.gateway

private class UpdateUserDailySpeakingGoalBlock(
    private val gateway: UserGatewayImpl,
    private val goal: Int,
) : suspend (unnamed.LoginData) -> Unit {
    public override suspend fun invoke(loginData: unnamed.LoginData): Unit = gateway.studentApi.updateDailySpeakingGoal(
            apiKey = loginData.xToken,
            userId = loginData.userId,
            time = goal
    ).let {}
}
