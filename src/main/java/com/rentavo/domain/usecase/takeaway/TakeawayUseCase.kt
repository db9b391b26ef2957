package com.rentavo.domain.usecase.takeaway

import com.rentavo.data.gateway.TakeawayGateway

/** The home's view of a lesson's takeaway: the stars earned on it, and its card being opened. */
class TakeawayUseCase(
    private val gateway: TakeawayGateway,
) {
    /** The takeaway's stars; null when it could not be fetched or carries none. */
    suspend fun getStars(lessonId: String, takeawayId: String): Int? =
        gateway.fetchTakeaway(takeawayId = takeawayId, lessonId = lessonId).getOrNull()?.totalStars

    suspend fun putTakeawayClicked(takeawayId: String, lessonId: String): Result<Unit> =
        gateway.putTakeawayClicked(lessonId, takeawayId)
}
