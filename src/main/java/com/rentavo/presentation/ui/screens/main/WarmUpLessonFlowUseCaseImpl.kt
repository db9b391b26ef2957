package com.rentavo.presentation.ui.screens.main

import com.rentavo.utils.coroutines.launchTasksInParallelIgnoringFailures
import kotlinx.coroutines.withContext

class WarmUpLessonFlowUseCaseImpl(
    private val lessonDailyWord: LessonWarmUpHandler,
    private val userProfile: UserProfileWarmUpHandler,
    private val league: LeagueWarmUpHandler,
    private val revenue: RevenueWarmUpHandler,
    private val contentLibrary: ContentLibraryWarmUpHandler,
    private val practice: PracticeWarmUpHandler,
    private val settings: SettingsWarmUpHandler,
    private val streak: StreakWarmUpHandler,
    private val appIconSwitch: AppIconSwitchWarmUpHandler,
    private val dispatchers: ConversationDispatchers,
) : WarmUpLessonFlowUseCase {
    /**
     * Each task turns its handler's exception into a failed Result, so one failing handler does
     * not throw.
     */
    override suspend operator fun invoke(): Result<Unit> {
        return launchTasksInParallelIgnoringFailures(
            { warmUpDailyWord() },
            { warmUpLessonChallenges() },
            { warmUpUserProfileScreen() },
            { warmUpLeagueScreen() },
            { warmUpOfferings() },
            { warmUpContentLibraryPreviews() },
            { warmUpPracticeInfo() },
            { warmUpSettingsInfo() },
            { warmUpStreakInfo() },
        )
    }

    suspend fun warmUpDailyWord(): Result<Unit> =
        runCatching {
            lessonDailyWord()
                .getOrThrow()
        }

    suspend fun warmUpUserProfileScreen(): Result<Unit> =
        runCatching {
            userProfile()
                .getOrThrow()
        }

    suspend fun warmUpLeagueScreen(): Result<Unit> =
        runCatching {
            league()
                .getOrThrow()
        }

    /**
     * Returns Unit, so a failure of the offerings warm-up here is swallowed and never reaches the
     * caller.
     */
    private suspend fun warmUpLessonChallenges() {
        runCatching {
            warmUpOfferings()
                .getOrThrow()
        }
    }

    suspend fun warmUpOfferings(): Result<Unit> =
        runCatching {
            // Only the revenue handler is moved to the IO dispatcher; the others run on the
            // caller's context.
            withContext(dispatchers.io) { revenue() }
                .getOrThrow()
        }

    suspend fun warmUpContentLibraryPreviews(): Result<Unit> =
        runCatching {
            contentLibrary()
                .getOrThrow()
        }

    private suspend fun warmUpPracticeInfo(): Result<Unit> =
        runCatching {
            practice()
                .getOrThrow()
        }

    private suspend fun warmUpSettingsInfo(): Result<Unit> =
        runCatching {
            // The streak warm-up runs only after settings succeeds. Its result is dropped, so only
            // a settings failure fails this call.
            settings()
                .getOrThrow()
                .let { warmUpStreakInfo() }
        }

    private suspend fun warmUpStreakInfo(): Result<Unit> =
        runCatching {
            streak()
                .getOrThrow()
        }
}
