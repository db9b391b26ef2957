/*
 * Preloads data for the lesson-related screens by running nine independent warm-up tasks at once
 * and folding their outcomes into a single Result. invoke hands each warm-up method to a parallel
 * launcher on the IO dispatcher, then reports either the first failure it finds or success. Each
 * warm-up calls one use case, most with a refresh or reload flag set, and uses getOrThrow so that
 * a failed load surfaces as an exception the launcher records. The settings task also switches the
 * app icon.
 */
package com.rentavo.presentation.ui.screens.main

import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.user.GetUserProfileUseCase
import com.rentavo.domain.usecase.league.GetLeagueUseCase
import com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.domain.usecase.streak.StreakUseCase
import com.rentavo.presentation.app_icon_switch.AppIconSwitcherImpl
import com.rentavo.domain.feature_toggles.ILessonGoalsFeature
import com.rentavo.presentation.ui.screens.home.takeaways.launchTasksInParallelIgnoringFailures
import javax.inject.Inject
import unnamed.LogHolder
import unnamed.ChatConfig
import unnamed.switchAppIcon

class WarmUpLessonFlowUseCaseImpl @Inject constructor(
    private val lessonDailyWord: GetDailyWordUseCase,
    private val lessonChallenges: GetLessonChallengesUseCase,
    private val featureToggles: ILessonGoalsFeature,
    private val userProfile: GetUserProfileUseCase,
    private val league: GetLeagueUseCase,
    private val revenue: GetRevenueCatOfferingsUseCase,
    private val contentLibrary: ContentLibraryUseCase,
    private val practice: GetPracticeInfoUseCase,
    private val settings: GetSettingsInfoUseCase,
    private val streak: StreakUseCase,
    private val appIconSwitch: AppIconSwitcherImpl,
    private val dispatchers: ChatConfig,
) : WarmUpLessonFlowUseCase {
    override suspend operator fun invoke(): Result<Unit> {
        LogHolder.logger.debug("Warming up lessons flow ...")

        // All warm-up tasks run in parallel on the IO dispatcher; one failing task does not cancel the others
        val results = launchTasksInParallelIgnoringFailures(
            dispatchers.io,
            { warmUpLessonChallenges() },
            { warmUpDailyWord() },
            { warmUpOfferings() },
            { warmUpSettingsInfo() },
            { warmUpUserProfileScreen() },
            { warmUpContentLibraryPreviews() },
            { warmUpPracticeInfo() },
            { warmUpLeagueScreen() },
            { warmUpStreakInfo() },
        )

        // Only the first failing entry in results is reported, and any later failures are dropped,
        // so the caller sees one exception even when several tasks failed.
        val failure = results.firstOrNull { it.isFailure }
        // Failure is returned as a Result instead of being thrown, which leaves the caller to
        // decide whether a partial warm-up matters.
        val result = when {
            failure != null -> Result.failure(failure.exceptionOrNull() ?: Exception("Lessons warm up failed"))
            else -> Result.success(Unit)
        }

        if (result.isSuccess) {
            LogHolder.logger.debug("Lessons flow has been warmed up")
        }

        return result
    }

    /**
     * When the feature toggle is off, this returns before loading anything, so a disabled
     * challenges feature counts as a successful warm-up.
     */
    suspend fun warmUpLessonChallenges() {
        val isChallengeEnabled = featureToggles.isEnabled()
        if (!isChallengeEnabled) return

        lessonChallenges().getOrThrow()
    }

    suspend fun warmUpDailyWord() = lessonDailyWord().getOrThrow()

    suspend fun warmUpOfferings() = revenue.getOffering().getOrThrow()

    /**
     * The app icon is switched only after settings load successfully. A missing business passes
     * null to switchAppIcon unchanged.
     */
    suspend fun warmUpSettingsInfo() =
        settings.invoke(forceRefresh = true).onSuccess {
            // A null settings value or a null paymentInfo also yields null here, the same as a
            // missing business.
            val feature = it?.paymentInfo?.businessInfo
            appIconSwitch.switchAppIcon(feature)
        }.getOrThrow()

    suspend fun warmUpUserProfileScreen() = userProfile(refresh = true).getOrThrow()

    suspend fun warmUpContentLibraryPreviews() = contentLibrary.fetchFullContentLibrary().getOrThrow()

    suspend fun warmUpPracticeInfo() = practice.getPracticeInfo(forceReload = true).getOrThrow()

    /**
     * Both flags are false, which rules out stale or incomplete cached league data, so this task
     * fails unless a complete load succeeds.
     */
    suspend fun warmUpLeagueScreen() =
        league(useStaleAsFallback = false, acceptIncompleteCache = false).getOrThrow()

    /**
     * As with the other tasks, getOrThrow converts a failed Result into an exception so the
     * parallel launcher marks this task as failed.
     */
    suspend fun warmUpStreakInfo() = streak.invoke(forceRefresh = true).getOrThrow()
}
