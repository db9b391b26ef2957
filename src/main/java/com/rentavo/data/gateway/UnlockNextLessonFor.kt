/*
 * Asks the dispatcher to unlock the next lesson, reports daily-lesson progress, and returns the
 * mapped HomeEntity.
 */
package com.rentavo.data.gateway

import unnamed.HomeEntity
import unnamed.LoginData
import unnamed.mapUserProfile

internal suspend fun HomeGateway.unlockNextLessonFor(login: LoginData): HomeEntity {
    val response = dispatcher.unlockNewLesson(login.userId, login.xToken)
    // The "unlockNextLesson" label identifies this report's source.
    reportDailyCardProgress("unlockNextLesson", response.dailyLesson)
    return response.mapUserProfile()
}
