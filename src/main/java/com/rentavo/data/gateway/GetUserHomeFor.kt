package com.rentavo.data.gateway

import unnamed.DateFormats
import unnamed.HomeEntity
import unnamed.LoginData
import unnamed.mapUserProfile

internal suspend fun HomeGatewayImpl.getUserHomeFor(login: LoginData): HomeEntity {
    // One snapshot supplies both the local time and zone, so they match.
    val dateTimeData = DateFormats.dateTimeData()
    val response = httpClient.getHome(
        userId = login.userId,
        deviceId = login.deviceId,
        deviceDateTime = dateTimeData.localDateTime,
        timeZone = dateTimeData.timeZone,
        email = login.email,
        authorization = login.xToken,
    )
    // Reported before mapping, so progress is sent even if mapping fails.
    reportDailyCardProgress("home", response.dailyLesson)
    return response.mapUserProfile()
}
