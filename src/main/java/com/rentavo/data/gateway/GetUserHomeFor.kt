/*
 * Loads the user's home screen through httpClient rather than dispatcher, reports daily-lesson
 * progress, and maps the response to a HomeEntity.
 */
package com.rentavo.data.gateway

import unnamed.DateFormats
import unnamed.HomeEntity
import unnamed.LoginData
import unnamed.mapUserProfile

internal suspend fun HomeGateway.getUserHomeFor(login: LoginData): HomeEntity {
    // One snapshot feeds both local time and time zone, so the two values match.
    val dateTimeData = DateFormats.dateTimeData()
    // A null email is sent as an empty string via orEmpty.
    val response = httpClient.getHome(
        userId = login.userId,
        deviceId = login.deviceId,
        localDatetime = dateTimeData.localDateTime,
        timezone = dateTimeData.timeZone,
        email = login.email.orEmpty(),
        token = login.xToken,
    )
    // Reporting runs before mapping, on the raw dailyLesson.
    reportDailyCardProgress("home", response.dailyLesson)
    return response.mapUserProfile()
}
