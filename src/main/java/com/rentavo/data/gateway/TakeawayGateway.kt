package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.LearningApi
import unnamed.LogHolder
import unnamed.TakeawayResponseDto

/** A lesson's takeaway on the learning service, each call made with the user's token and id. */
class TakeawayGateway(
    private val client: LearningApi,
    private val requestExecutor: UserRequestRunner,
) {
    private fun log(request: String): (Int, Throwable?) -> Unit =
        { attempt, error -> LogHolder.logger.log("[$attempt, $error] $request...") }

    suspend fun fetchTakeaway(takeawayId: String, lessonId: String): Result<TakeawayResponseDto> =
        requestExecutor.runRequestWithUser(block = log("fetchTakeawayInfo/$takeawayId/$lessonId")) { login ->
            client.getTakeaway(login.xToken, login.userId, lessonId, takeawayId)
        }

    suspend fun putTakeawayClicked(lessonId: String, takeawayId: String): Result<Unit> =
        requestExecutor.runRequestWithUser(block = log("putTakeawayClicked")) { login ->
            client.markClicked(login.xToken, login.userId, lessonId, takeawayId)
        }

    suspend fun putTakeawaySave(lessonId: String, takeawayId: String): Result<Unit> =
        requestExecutor.runRequestWithUser(block = log("putTakeawaySave")) { login ->
            client.saveTakeaway(login.xToken, login.userId, lessonId, takeawayId)
        }

    suspend fun putTakeawayUnsave(lessonId: String, takeawayId: String): Result<Unit> =
        requestExecutor.runRequestWithUser(block = log("putTakeawayUnsave")) { login ->
            client.unsaveTakeaway(login.xToken, login.userId, lessonId, takeawayId)
        }

    /** The flag goes out as the text "true" or "false". */
    suspend fun putWasHelpful(lessonId: String, takeawayId: String, wasHelpful: Boolean): Result<Unit> =
        requestExecutor.runRequestWithUser(block = log("putWasHelpful")) { login ->
            client.submitFeedback(login.xToken, login.userId, lessonId, takeawayId, wasHelpful.toString())
        }
}
