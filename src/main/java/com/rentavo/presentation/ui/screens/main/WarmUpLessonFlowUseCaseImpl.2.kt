package com.rentavo.presentation.ui.screens.main

import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.user.UserUseCase
import com.rentavo.domain.usecase.league.GetLeagueUseCase
import com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.domain.usecase.streak.StreakUseCase
import com.rentavo.presentation.app_icon_switch.AppIconSwitcherImpl
import javax.inject.Inject
import unnamed.AppLogger
import unnamed.ChatConfig
import unnamed.FeatureToggle
import unnamed.switchAppIcon

class WarmUpLessonFlowUseCaseImpl @Inject constructor(
    private val lessonDailyWord: GetDailyWordUseCase,
    private val lessonChallenges: GetLessonChallengesUseCase,
    private val featureToggles: FeatureToggle,
    private val userProfile: UserUseCase,
    private val league: GetLeagueUseCase,
    private val revenue: GetRevenueCatOfferingsUseCase,
    private val contentLibrary: ContentLibraryUseCase,
    private val practice: GetPracticeInfoUseCase,
    private val settings: GetSettingsInfoUseCase,
    private val streak: StreakUseCase,
    private val appIconSwitch: AppIconSwitcherImpl,
    private val dispatchers: ChatConfig,
) {
    /**
     * Every task runs to completion even if some fail. The result is failure if any task failed,
     * otherwise success.
     */
    suspend fun invoke(): Result<Unit> {
        AppLogger.debug("Warming up lessons flow ...")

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

        // Only the first failure in task order is reported. Exceptions from later failed tasks are
        // dropped.
        val failure = results.firstOrNull { it.isFailure }
        val result = when {
            failure != null -> Result.failure(failure.exceptionOrNull() ?: Exception("Lessons warm up failed"))
            else -> Result.success(Unit)
        }

        // Failures are not logged here. Callers get them through the returned Result.
        if (result.isSuccess) {
            AppLogger.debug("Lessons flow has been warmed up")
        }

        return result
    }

    /**
     * With the toggle off, nothing is fetched and the task counts as a success.
     */
    suspend fun warmUpLessonChallenges() {
        val isChallengeEnabled = featureToggles.isEnabled()
        if (!isChallengeEnabled) return

        lessonChallenges.fetchChallenges()
    }

    suspend fun warmUpDailyWord() = lessonDailyWord.fetch()

    suspend fun warmUpOfferings() = revenue.getOffering()

    /**
     * The app icon is switched only after settings load successfully. A missing appIconSettings
     * passes null to switchAppIcon unchanged.
     */
    suspend fun warmUpSettingsInfo() =
        settings.invoke(forceLoad = true).onSuccess {
            val feature = it.appIconSettings?.appIcon
            appIconSwitch.switchAppIcon(feature)
        }

    suspend fun warmUpUserProfileScreen() = userProfile.execute(forceLoad = true)

    suspend fun warmUpContentLibraryPreviews() = contentLibrary.fetchFullContentLibrary()

    suspend fun warmUpPracticeInfo() = practice.getPracticeInfo(forceLoad = true)

    suspend fun warmUpLeagueScreen() =
        league.load(shouldNotMarkSeen = false, forceReload = true)

    suspend fun warmUpStreakInfo() = streak.invoke(forceLoad = true)
}
