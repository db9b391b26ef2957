package com.rentavo.domain.usecase.practice

import unnamed.Logger

/**
 * The learner's practice plan (the practice zone's info), refreshed after the day's first chat
 * activity so the practice zone shows what the chat added. The chat's delegate calls [update].
 */
class GetPracticePlanUseCase(private val infoUseCase: GetPracticeInfoUseCase) {
    /** Reloads the cached practice info; a failed reload is only logged, as the chat's preload does. */
    suspend fun update(forceReload: Boolean) {
        infoUseCase.getPracticeInfo(forceReload)
            .onFailure { Logger.w(it, "Failed updating the practice plan") }
    }
}
