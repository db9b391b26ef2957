package com.rentavo.data.gateway.authentication

import com.rentavo.app.ImagePreloader
import com.rentavo.data.gateway.LanguageGateway
import com.rentavo.data.gateway.MetaGatewayImpl
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.manager.isAgeRestrictionBlockEnabled
import com.rentavo.presentation.app_icon_switch.AppIconSwitcherImpl
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.AvatarsEntity
import unnamed.ChatConfig
import unnamed.DataGateway
import unnamed.LazyHolder2
import unnamed.LogHolder
import unnamed.OnboardingInfoEntity
import unnamed.onboardingAgeRestrictionPreFetchBlock
import unnamed.switchIcon

/**
 * Data-layer orchestrator that fetches and persists the onboarding datum and then
 * warms up the resources that depend on it.
 *
 * Pipeline:
 *  1. Fetch the onboarding datum from the network.
 *  2. Persist a `copy()` of it.
 *  3. Refresh remote config.
 *  4. Unless the age restriction block applies, run the follow-up tasks in parallel:
 *     - Visual side effects (image prefetch, app icon switch).
 *     - Avatar warm-up (network fetch + image prefetch).
 */
class OnboardingPreloader(
    private val imagePrefetcher: ImagePreloader,
    private val onboardingRepository: OnboardingGateway,
    private val configRepository: LanguageGateway,
    private val onboardingRemoteSource: DataGateway,
    private val avatarCache: LazyHolder2,
    private val appIconSwitcher: AppIconSwitcherImpl,
    private val ageRestrictionManager: AppDataStore,
    private val appScope: ChatConfig,
) {

    /**
     * Fetches & persists the onboarding datum.
     */
    suspend fun fetchAndPersistOnboarding(): Result<OnboardingInfoEntity> {
        val fetched = onboardingRepository.fetchOnboardingInfo()
            .getOrElse { return Result.failure(it) }
        val merged = fetched.copy()
        return onboardingRepository.updateAndGetOnboardingInfo(merged)
    }

    /**
     * Full warm-up: persists the onboarding datum, refreshes the remote config and runs
     * the follow-up tasks in parallel.
     */
    suspend operator fun invoke(): Result<Any?> {
        // A failed fetch or persist ends the warm-up here, so no follow-up task runs.
        val onboardingInfo = fetchAndPersistOnboarding()
            .getOrElse { return Result.failure(it) }

        // Follow-up tasks — failures are logged, not propagated.
        val configResult = (onboardingRemoteSource as MetaGatewayImpl).refreshRemoteConfig()
        // A config refresh failure is only logged and the warm-up still continues.
        configResult.onFailure { LogHolder.e(it, "Onboarding remote config refresh failed") }

        // This check runs after the config refresh, so restricted users still get a refreshed
        // config.
        if (shouldSkipFullWarmUpForAgeRestriction(onboardingInfo)) {
            LogHolder.i("Skipping full onboarding warm-up (age-restricted user, block enabled)")
            return Result.success(onboardingInfo)
        }

        // Auth config failures are discarded through getOrNull.
        val results = appScope.awaitTasksInParallelIgnoringFailures(
            { runOnboardingVisualSideEffects(onboardingInfo) },
            { configRepository.fetchAuthConfig().getOrNull() },
            { warmUpAvatars() },
        )

        // Only the first entry decides the outcome; if it is missing or not a Result, a generic
        // failure is returned.
        return results.firstOrNull() as? Result<Any?>
            ?: Result.failure(Exception("Onboarding warm up failed"))
    }

    /**
     * UI polish: image preloads & icon switching from onboarding.
     */
    private suspend fun runOnboardingVisualSideEffects(
        onboardingInfo: OnboardingInfoEntity,
    ) {
        // A missing picture or URL skips the preload, and interests without a URL are dropped.
        onboardingInfo.picture?.imageUrl?.let { imagePrefetcher.preloadImage(it) }
        onboardingInfo
            .userInterests
            ?.mapNotNull { it.imageUrl }
            ?.forEach { imagePrefetcher.preloadImage(it) }

        val businessInfo = onboardingInfo
            .subscription
            ?.businessInfo
        // Called even when businessInfo is null.
        appIconSwitcher.switchIcon(businessInfo)
    }

    /**
     * we should not make a full onboarding warm up if the age waning block is enabled for
     * the given User.
     */
    private suspend fun shouldSkipFullWarmUpForAgeRestriction(
        onboardingInfo: OnboardingInfoEntity,
    ): Boolean {
        val isBlockEnabled = isAgeRestrictionBlockEnabled(ageRestrictionManager)
        return onboardingAgeRestrictionPreFetchBlock(onboardingInfo, isBlockEnabled)
    }

    /**
     * Loads the avatars (cached or from the network) and preloads their images.
     */
    private suspend fun warmUpAvatars(): Result<Any?> {
        val avatarsResult: Result<AvatarsEntity> = try {
            // The network is hit only when the cache is empty, and a successful fetch fills it for
            // later calls.
            val response = avatarCache.instance
                ?: (onboardingRemoteSource as MetaGatewayImpl).fetchAvatars().getOrThrow().also {
                    avatarCache.instance = it
                }
            Result.success(response)
        } catch (e: Throwable) {
            // Rethrows if the coroutine was cancelled instead of reporting a failure.
            currentCoroutineContext().ensureActive()
            // Any other throwable, including a failure from getOrThrow, is reported as a failed
            // Result.
            Result.failure(e)
        }

        // Images are preloaded only on success; a failure is returned unchanged.
        return avatarsResult.onSuccess { response ->
            response.avatars
                .mapNotNull { it.url }
                .forEach { imagePrefetcher.preloadImage(it) }
        }
    }
}
