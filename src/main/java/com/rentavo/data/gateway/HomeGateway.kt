/*
 * Runs the user home and lesson actions (fetching the home, unlocking, resetting, aborting, rating
 * and sharing) through authenticationGateway.execute. Each such method passes execute a logging
 * errorMapper, which receives an attempt value and an error, and a block that forwards the value
 * execute hands it, plus any lesson id or rating, to a matching *For call. reportDailyCardProgress
 * differs: it skips execute and only logs and stores into dataManager.
 */
package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import unnamed.DailyLessonDto
import unnamed.HomeEntity
import unnamed.LearningApi
import unnamed.Logger
import unnamed.SupportApi

class HomeGateway(
    val dispatcher: SupportApi,
    val httpClient: LearningApi,
    val dataManager: AppDataStore,
    val authenticationGateway: UserRequestRunner
) {
    /**
     * The Result comes straight from execute; the errorMapper here only writes a log line with the
     * attempt and error in brackets.
     */
    suspend fun getUserHome(): Result<HomeEntity> =
        authenticationGateway.execute(errorMapper = { attempt, error -> Logger.logger.log("[$attempt, $error] getting user home...") }) {
            getUserHomeFor(it)
        }

    suspend fun unlockNextLesson(): Result<HomeEntity> =
        authenticationGateway.execute(errorMapper = { attempt, error -> Logger.logger.log("[$attempt, $error] unlocking next lesson...") }) {
            unlockNextLessonFor(it)
        }

    /**
     * Only Unit comes back here, while abortLesson yields a HomeEntity.
     */
    suspend fun resetLesson(lessonId: String): Result<Unit> =
        authenticationGateway.execute(errorMapper = { attempt, error -> Logger.logger.log("[$attempt, $error] resetting lesson...") }) {
            resetLessonFor(it, lessonId)
        }

    suspend fun abortLesson(lessonId: String): Result<HomeEntity> =
        authenticationGateway.execute(errorMapper = { attempt, error -> Logger.logger.log("[$attempt, $error] aborting lesson...") }) {
            abortLessonFor(it, lessonId)
        }

    suspend fun putInternalRating(rating: Int, lessonId: String): Result<Unit> =
        authenticationGateway.execute(errorMapper = { attempt, error -> Logger.logger.log("[$attempt, $error] putting internal rating...") }) {
            // The rating request's id comes before the rating, the reverse of this method's parameter order.
            putInternalRatingFor(it, lessonId, rating)
        }

    suspend fun dismissInternalRating(lessonId: String): Result<Unit> =
        authenticationGateway.execute(errorMapper = { attempt, error -> Logger.logger.log("[$attempt, $error] dismissing internal rating...") }) {
            dismissInternalRatingFor(it, lessonId)
        }

    suspend fun shareLesson(lessonId: String): Result<Unit> =
        authenticationGateway.execute(errorMapper = { attempt, error -> Logger.logger.log("[$attempt, $error] sharing lesson...") }) {
            shareLessonFor(it, lessonId)
        }

    /**
     * A null status is allowed: each logged field prints as null and null is passed to
     * setDailyLessonUuid; workdayId only tags the log line and is never stored.
     */
    suspend fun reportDailyCardProgress(workdayId: String, status: DailyLessonDto?, ) {
        Logger.logger.log(
            "daily-card [%s]: lessonUuid=%s, progress=%s, lessonType=%s, wasCompleted=%s",
            workdayId,
            status?.lessonUuid,
            status?.progress,
            status?.lessonType,
            status?.wasCompleted
        )
        val uuid = status?.lessonUuid
        dataManager.setDailyLessonUuid(uuid)
    }
}
