package com.rentavo.domain.usecase.lesson

import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.ConcurrentCacheImpl
import unnamed.LessonChallenge
import unnamed.StudentDailyWord
import kotlin.reflect.typeOf

class RevokeLessonRewardsUseCase(
    val manager: AppDataStore,
    val repository: ConcurrentCacheImpl,
) {
    suspend fun clearCaches() {
        // These keys are bare type strings, matching GetLessonChallengesUseCase.cacheKey(null) but
        // no per-lesson key.
        repository.clearByKey(typeOf<StudentDailyWord?>().toString())
        repository.clearByKey(typeOf<List<LessonChallenge>>().toString())
    }

    suspend operator fun invoke(todayDay: Int, userId: String) {
        // Caches are cleared only after revokeReward returns; if it throws, they stay as they
        // were.
        manager.rewardStatePersistence.revokeReward(userId, todayDay, null)
        clearCaches()
    }

    suspend operator fun invoke(userId: String, duration: Int, reason: String) {
        manager.rewardStatePersistence.revokeReward(userId, duration, reason)
        clearCaches()
    }

}
