/*
 * Shares a lesson through the dispatcher, returning nothing to the caller.
 */
package com.rentavo.data.gateway

import unnamed.LoginData

internal suspend fun HomeGateway.shareLessonFor(login: LoginData, lessonId: String) {
    dispatcher.shareLesson(login.userId, lessonId, login.xToken)
}
