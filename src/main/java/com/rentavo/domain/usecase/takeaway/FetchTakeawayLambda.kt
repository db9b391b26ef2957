/*
 * Wraps one takeaway fetch as a suspend function value, tied to a fixed lesson id and takeaway id.
 */
package com.rentavo.domain.usecase.takeaway

import unnamed.LessonTakeaway

class FetchTakeawayLambda(
    private val useCase: LessonTakeawayUseCase,
    private val lessonId: String,
    private val takeawayId: String,
) : suspend (LessonTakeaway) -> Result<LessonTakeaway> {
    /**
     * Ignores current and returns the gateway's Result unchanged.
     */
    override suspend fun invoke(current: LessonTakeaway): Result<LessonTakeaway> {
        return useCase.gateway.fetchTakeawayInfo(lessonId = lessonId, takeawayId = takeawayId)
    }
}
