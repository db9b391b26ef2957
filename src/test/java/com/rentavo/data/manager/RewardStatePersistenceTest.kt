/*
 * Checks RewardStatePersistence, which stores the word goals completed per lesson in a Preferences
 * DataStore. Indexed stores tag each earn with a message index and a transaction id; a revocation
 * takes back earns from a given index onward and blocks their transaction ids. Each test instance
 * gets its own temporary file, so it starts from an empty store.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ChatConfig
import unnamed.RewardGeneration

/** Lesson-goal rewards: what a store adds, what a revocation takes back, and what stays blocked. */
@RunWith(RobolectricTestRunner::class)
class RewardStatePersistenceTest {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A new temporary directory per instance keeps the stored rewards of one test out of another.
     */
    private val dataStore = PreferenceDataStoreFactory.create(scope = scope) {
        File(Files.createTempDirectory("rewards").toFile(), "rewards.preferences_pb")
    }
    private val rewards = RewardStatePersistence(dataStore, Json, dataStore.data, { dataStore.data.first() }, ChatConfig())

    @After fun stop() = scope.cancel()

    /**
     * single() fails unless exactly one record exists for the lesson.
     */
    private fun goals(lessonId: String) = runBlocking {
        rewards.getCompletedLessonGoals("user").single { it.lessonId == lessonId }
    }

    @Test
    fun storedGoalsAreKeptAndOnlyTheLastFiveLessonsStay() = runBlocking {
        rewards.storeCompletedLessonGoals("l1", setOf("apple"))
        // A second store for the same lesson adds to its words instead of replacing them.
        rewards.storeCompletedLessonGoals("l1", setOf("pear"))
        assertEquals(setOf("apple", "pear"), goals("l1").completedWordIds)
        (2..6).forEach { rewards.storeCompletedLessonGoals("l$it", setOf("w")) }
        // Storing l2 to l6 drops l1, the oldest, and keeps the last five oldest first.
        assertEquals(listOf("l2", "l3", "l4", "l5", "l6"), rewards.getCompletedLessonGoals("user").map { it.lessonId })
    }

    @Test
    fun revokingFromAMessageTakesBackLaterEarnsAndBlocksTheirReplay() = runBlocking {
        // Apple is earned at message index 2 and pear at 5.
        rewards.storeCompletedLessonGoalsIndexed("l1", setOf("apple"), RewardGeneration(2, "t1"))
        rewards.storeCompletedLessonGoalsIndexed("l1", setOf("pear"), RewardGeneration(5, "t2"))
        // Revoking from index 4 takes back pear (5 is at or past 4) and keeps apple (2 is before
        // it); pear's transaction t2 is recorded as revoked.
        rewards.revokeLessonRewards("l1", 4, null)
        assertEquals(setOf("apple"), goals("l1").completedWordIds)
        assertEquals(mapOf("pear" to setOf("t2")), goals("l1").revokedByWord)

        // The revoked transaction does not earn again; a new one does.
        rewards.storeCompletedLessonGoalsIndexed("l1", setOf("pear"), RewardGeneration(5, "t2"))
        assertEquals(setOf("apple"), goals("l1").completedWordIds)
        // The same word under a new transaction, t3, is earned again.
        rewards.storeCompletedLessonGoalsIndexed("l1", setOf("pear"), RewardGeneration(6, "t3"))
        assertEquals(setOf("apple", "pear"), goals("l1").completedWordIds)
        // A word with earning history is not re-added by a plain store.
        rewards.revokeLessonRewards("l1", 0, null)
        rewards.storeCompletedLessonGoals("l1", setOf("apple"))
        assertEquals(emptySet<String>(), goals("l1").completedWordIds)
    }
}
