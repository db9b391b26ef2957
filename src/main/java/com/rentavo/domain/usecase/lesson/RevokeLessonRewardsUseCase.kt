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

    /**
     * Takes back what the lesson earned from message [fromMessageIdx] on.
     */
    suspend operator fun invoke(fromMessageIdx: Int, lessonId: String) {
        // Caches are cleared only after revokeLessonRewards returns; if it throws, they stay as
        // they were.
        manager.rewardStatePersistence.revokeLessonRewards(lessonId, fromMessageIdx, null)
        clearCaches()
    }

    /**
     * As above; [wordId] is recorded as revoked for earns that carry no transaction id.
     */
    suspend operator fun invoke(lessonId: String, fromMessageIdx: Int, wordId: String) {
        manager.rewardStatePersistence.revokeLessonRewards(lessonId, fromMessageIdx, wordId)
        clearCaches()
    }

}
