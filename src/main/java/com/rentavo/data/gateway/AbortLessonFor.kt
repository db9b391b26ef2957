/*
 * Aborts a lesson through the dispatcher, hands the response's dailyLesson to
 * reportDailyCardProgress, then maps the response to a HomeEntity.
 */
package com.rentavo.data.gateway

import unnamed.HomeEntity
import unnamed.LoginData
import unnamed.mapUserProfile

internal suspend fun HomeGateway.abortLessonFor(login: LoginData, lessonId: String): HomeEntity {
    val response = dispatcher.abortLesson(login.userId, lessonId, login.xToken)
    // The "abortLesson" label tells this report apart from the home and unlock calls.
    reportDailyCardProgress("abortLesson", response.dailyLesson)
    return response.mapUserProfile()
}
