/*
 * Tests RevokeLessonRewardsUseCase against the reward persistence of testStore and a
 * ConcurrentCacheImpl. Goals are stored with reward generations, the revoke is called with a
 * message index and a lesson id, and the test then reads the goals back and checks the cache key.
 */
package com.rentavo.domain.usecase.lesson

import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.testStore
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.LessonChallenge
import unnamed.LoggerImpl
import unnamed.RewardGeneration
import unnamed.TimeProvider
import unnamed.UserConfiguration
import com.rentavo.domain.LessonGoalsVariant

/** Revoking a lesson's rewards: earns from the given message on are taken back, and the challenge caches are emptied. */
@RunWith(RobolectricTestRunner::class)
class RevokeLessonRewardsUseCaseTest {
    private val scope = CoroutineScope(Job())
    private val store = testStore()
    private val cache = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())
    private val revoke = RevokeLessonRewardsUseCase(store, cache)

    @After fun stop() = scope.cancel()

    @Test
    fun earnsFromTheMessageOnAreTakenBackAndTheCachesCleared() = runBlocking {
        val rewards = store.rewardStatePersistence
        // The two goals are earned at generations 2 and 5, on either side of the index 3 passed to
        // revoke below.
        rewards.storeCompletedLessonGoalsIndexed("lesson-1", setOf("early"), RewardGeneration(2, "tx-1"))
        rewards.storeCompletedLessonGoalsIndexed("lesson-1", setOf("late"), RewardGeneration(5))
        // The revoke clears challenge caches under this key, the string form of the
        // List<LessonChallenge> type, so the entry must be saved under exactly this key.
        val challengesKey = typeOf<List<LessonChallenge>>().toString()
        cache.save(challengesKey, emptyList<LessonChallenge>())

        revoke(3, "lesson-1")

        val entry = rewards.getCompletedLessonGoals("u1").single()
        // early, earned before index 3, stays completed; late, earned at 5, moves back to pending
        // rather than being deleted.
        assertEquals(setOf("early"), entry.completedWordIds)
        assertEquals(setOf("late"), entry.pendingWordIds)
        assertFalse(cache.hasCache(challengesKey))
    }

    @Test
    fun challengesShowOnlyUnderTheLessonChallengesVariant() = runBlocking {
        // Without a stored remote config, challenges are hidden.
        assertFalse(revoke.shouldShowChallenges())
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(lessonGoalsVariant = LessonGoalsVariant.LESSON_CHALLENGES))
        assertEquals(true, revoke.shouldShowChallenges())
    }
}
