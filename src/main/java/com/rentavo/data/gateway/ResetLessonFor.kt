/*
 * Resets a lesson through the dispatcher, returning nothing to the caller.
 */
package com.rentavo.data.gateway

import unnamed.LoginData

internal suspend fun HomeGateway.resetLessonFor(login: LoginData, lessonId: String) {
    dispatcher.resetLesson(login.xToken, login.userId, lessonId)
}
