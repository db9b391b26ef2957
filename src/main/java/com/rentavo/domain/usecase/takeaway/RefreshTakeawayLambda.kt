/*
 * Wraps a forced takeaway reload as a suspend function value that callers invoke with a
 * LaunchScope.
 */
package com.rentavo.domain.usecase.takeaway

import unnamed.LaunchScope

class RefreshTakeawayLambda(
    private val useCase: LessonTakeawayUseCase,
    private val lessonId: String,
    private val takeawayId: String,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // Always passes ignoreCache = true, and the scope argument is not used.
        useCase.invoke(
            lessonId = lessonId,
            takeawayId = takeawayId,
            ignoreCache = true,
        )
    }
}
