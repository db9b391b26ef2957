package com.rentavo.domain.usecase.lesson

import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.LessonGoalsVariant
import unnamed.LessonChallenge
import unnamed.StudentDailyWord
import unnamed.UserConfiguration
import kotlin.reflect.typeOf

class RevokeLessonRewardsUseCase(
    val manager: AppDataStore,
    val repository: ConcurrentCacheImpl,
) {
    /**
     * Whether lessons show their challenges (goals): the stored user config's lesson goals variant
     * is LESSON_CHALLENGES, the rule the lesson goals feature reads; with no config stored, the
     * default config's.
     */
    suspend fun shouldShowChallenges(): Boolean =
        (manager.getUserRemoteConfigInfo() ?: UserConfiguration.Default).lessonGoalsVariant ==
            LessonGoalsVariant.LESSON_CHALLENGES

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
