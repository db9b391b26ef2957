/*
 * Runs GetLessonChallengesUseCase with a fake gateway that records each lesson id it is asked for,
 * a ConcurrentCacheImpl, and a TodayChecker on a fixed clock. Every list the gateway returns holds
 * one daily-word challenge dated from wordDate, so the tests decide whether a cached list counts
 * as today's.
 */
package com.rentavo.domain.usecase.lesson

import com.rentavo.data.gateway.LessonChallengesGateway
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.entities.LessonChallengeLevel
import com.rentavo.domain.entities.LessonChallengeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.LessonChallenge
import unnamed.LoggerImpl
import unnamed.StudentDailyWord
import unnamed.DailyWordChallengeContent
import unnamed.StudentLabels
import unnamed.TimeProvider
import unnamed.TodayChecker

/** Lesson challenges: fetched once per lesson and served from the cache while their daily word is today's. */
class GetLessonChallengesUseCaseTest {
    private val scope = CoroutineScope(Job())
    private val clock = object : Clock {
        override fun now() = Instant.parse("2026-12-16T12:00:00Z")
    }
    /**
     * Today's date is written month-day-year, with two-digit month and day, in the system default
     * zone; this is the form the fake daily word carries, so wordDate starts out as today.
     */
    private val today = clock.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        .let { "%02d-%02d-%d".format(it.monthNumber, it.dayOfMonth, it.year) }
    private var wordDate = today
    private val fetched = mutableListOf<String?>()
    private val gateway = object : LessonChallengesGateway {
        override suspend fun fetchLessonChallenges(lessonId: String?): Result<List<LessonChallenge>> {
            // Each gateway call appends its lesson id, so fetched lists the real fetches in order.
            fetched += lessonId
            val word = StudentDailyWord("w", "apple", "", "", "", "", "", false, StudentLabels(), "", null, wordDate)
            return Result.success(listOf(LessonChallenge("c1", LessonChallengeType.DAILY_WORD, LessonChallengeLevel.BEGINNER,
                0, 5, true, "Daily word", DailyWordChallengeContent(word), emptyMap(), emptyMap())))
        }
    }
    private val challenges = GetLessonChallengesUseCase(
        gateway, ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()), TodayChecker(clock))

    @After fun stop() = scope.cancel()

    @Test
    fun todaysChallengesAreServedFromTheCacheUntilAFreshListIsAsked() = runBlocking {
        challenges(isFresh = false, lessonId = "l1")
        challenges(isFresh = false, lessonId = "l1")
        // The second call for l1 was served from the cache.
        assertEquals(listOf<String?>("l1"), fetched)
        challenges(isFresh = true, lessonId = "l1")
        challenges(isFresh = false, lessonId = "l2")
        // isFresh true fetches even though a list is cached, and a different lesson id gets its
        // own fetch.
        assertEquals(listOf<String?>("l1", "l1", "l2"), fetched)
    }

    @Test
    fun aListWhoseDailyWordIsNotTodaysIsFetchedAgain() = runBlocking {
        wordDate = "01-01-2020"
        challenges(isFresh = false, lessonId = "l1")
        challenges(isFresh = false, lessonId = "l1")
        // A daily word dated other than today makes the cached list unusable, so both calls fetch.
        assertEquals(listOf<String?>("l1", "l1"), fetched)
    }
}
