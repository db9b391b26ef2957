/*
 * Sends the user's daily practice time to the support API with xToken and userId, but no deviceId;
 * for example, hours 7 and minutes 5 are sent as "07:05".
 */
package com.rentavo.data.gateway

private class UpdatePracticeTimeBlock(
    private val hours: Int,
    private val minutes: Int,
    private val gateway: UserGatewayImpl,
) : suspend (unnamed.LoginData) -> Unit {
    // time is sent as zero-padded "HH:mm"
    public override suspend fun invoke(loginData: unnamed.LoginData): Unit = gateway.supportApi.updateDailyPracticeTime(
            xToken = loginData.xToken,
            userId = loginData.userId,
            time = "${hours.toString().padStart(2,'0')}:${minutes.toString().padStart(2,'0')}"
    ).let {}
}
