package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import unnamed.ActionLambda1
import unnamed.DailyLessonDto
import unnamed.LearningApi
import unnamed.Logger2
import unnamed.SupportApi
import unnamed.SwitchedLambda

/**
 * Each call runs inside authenticationGateway.execute, each with its own errorMapper argument.
 */
class HomeGateway(
    val dispatcher: SupportApi,
    val httpClient: LearningApi,
    val dataManager: AppDataStore,
    val authenticationGateway: UserRequestRunner
) {
    suspend fun getUserHome(): Result<Any?> =
        authenticationGateway.execute(errorMapper = SwitchedLambda(28)) {
            httpClient.getUserHome()
        }

    suspend fun unlockNextLesson(): Result<Any?> =
        authenticationGateway.execute(errorMapper = ActionLambda1(2)) {
            httpClient.unlockNextLesson()
        }

    suspend fun resetLesson(lessonId: String): Result<Any?> =
        authenticationGateway.execute(errorMapper = ActionLambda1(1)) {
            httpClient.resetLesson(lessonId)
        }

    suspend fun abortLesson(lessonId: String): Result<Any?> =
        authenticationGateway.execute(errorMapper = ActionLambda1(3)) {
            httpClient.abortLesson(lessonId)
        }

    suspend fun putInternalRating(rating: Int, lessonId: String): Result<Any?> =
        authenticationGateway.execute(errorMapper = ActionLambda1(0)) {
            // The API takes lessonId before rating, the reverse of this method's parameter order.
            httpClient.putInternalRating(lessonId, rating)
        }

    suspend fun dismissInternalRating(lessonId: String): Result<Any?> =
        authenticationGateway.execute(errorMapper = SwitchedLambda(29)) {
            httpClient.dismissInternalRating(lessonId)
        }

    suspend fun shareLesson(lessonId: String): Result<Any?> =
        authenticationGateway.execute(errorMapper = SwitchedLambda(27)) {
            httpClient.shareLesson(lessonId)
        }

    suspend fun reportDailyCardProgress(workdayId: String, status: DailyLessonDto?, ) {
        // Logging runs before the store write, so a null status still logs every field, each as
        // null.
        Logger2.logger.log(
            "daily-card [%s]: lessonUuid=%s, progress=%s, lessonType=%s, wasCompleted=%s",
            workdayId,
            status?.lessonUuid,
            status?.progress,
            status?.lessonType,
            status?.wasCompleted
        )
        // A null status passes null to setDailyLessonUuid rather than skipping the write.
        val uuid = status?.lessonUuid
        dataManager.setDailyLessonUuid(uuid)
    }
}
