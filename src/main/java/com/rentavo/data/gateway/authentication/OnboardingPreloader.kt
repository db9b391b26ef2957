package com.rentavo.data.gateway.authentication

import com.rentavo.app.ImagePreloader
import com.rentavo.data.gateway.MetaGatewayImpl
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.awaitTasksInParallelIgnoringFailures
import com.rentavo.domain.manager.isAgeRestrictionBlockEnabled
import com.rentavo.presentation.app_icon_switch.AppIconSwitcherImpl
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.AvatarsEntity
import unnamed.AvatarsEntityHolder
import unnamed.ChatConfig
import unnamed.DataGateway
import unnamed.Logger
import unnamed.OnboardingInfoEntity
import unnamed.isBlockedByAge
import unnamed.switchAppIcon

/**
 * Fetches and persists the onboarding datum, refreshes the remote config, then warms up what
 * depends on it: image prefetch and app icon switch, the avatars (fetched once into the avatars'
 * cache, their images prefetched) and the app texts.
 */
class OnboardingPreloader(
    private val imagePrefetcher: ImagePreloader,
    private val onboardingRepository: OnboardingGateway,
    private val metaGateway: MetaGatewayImpl,
    private val onboardingRemoteSource: DataGateway,
    private val avatarCache: AvatarsEntityHolder,
    private val appIconSwitcher: AppIconSwitcherImpl,
    private val ageRestrictionManager: AppDataStore,
    private val appScope: ChatConfig,
) {

    suspend operator fun invoke(): Result<Unit> {
        // If fetching or saving fails, that error is returned and no warm-up task runs.
        val onboarding = fetchAndPersistOnboarding().getOrElse { return Result.failure(it) }

        // A config refresh failure is only logged and the warm-up still continues; the age check
        // below runs after it, so restricted users still get a refreshed config.
        onboardingRemoteSource.updateUserRemoteConfigInfo()
            .onFailure { Logger.e(it, "Onboarding remote config refresh failed") }

        // Age-restricted onboarding gets only the visual side effects, skipping the avatar and
        // meta preloads.
        if (shouldSkipFullWarmUpForAgeRestriction(onboarding)) {
            runOnboardingVisualSideEffects(onboarding)
            return Result.success(Unit)
        }

        // Results are discarded, so any warm-up failure still ends in success once onboarding is
        // saved.
        appScope.awaitTasksInParallelIgnoringFailures<Result<Any>>(
            listOf(
                {
                    runOnboardingVisualSideEffects(onboarding)
                    Result.success(onboarding)
                },
                { warmUpAvatars() },
                { metaGateway.fetchAndCacheAppText() },
            ),
        ) { Logger.e(it, "Onboarding warm up task failed") }

        return Result.success(Unit)
    }

    /** Loads the avatars (cached or from the network) and preloads their images. */
    suspend fun warmUpAvatars(): Result<AvatarsEntity> {
        val avatarsResult: Result<AvatarsEntity> = try {
            // The network is hit only when the cache is empty, and a successful fetch fills it for
            // later calls.
            val response = avatarCache.instance
                ?: onboardingRemoteSource.getAvatars().getOrThrow().also {
                    avatarCache.instance = it
                }
            Result.success(response)
        } catch (e: Throwable) {
            // Rethrows if the coroutine was cancelled instead of reporting a failure.
            currentCoroutineContext().ensureActive()
            Result.failure(e)
        }

        // Images are preloaded only on success; a failure is returned unchanged.
        return avatarsResult.onSuccess { response ->
            response.avatars
                .mapNotNull { it.url }
                .forEach { imagePrefetcher.preloadImage(it) }
        }
    }

    /** Fetches the onboarding datum and persists a copy of it. */
    suspend fun fetchAndPersistOnboarding(): Result<OnboardingInfoEntity> {
        val fetched = onboardingRepository.fetchOnboardingInfo()
            .getOrElse { return Result.failure(it) }
        return onboardingRepository.updateAndGetOnboardingInfo(fetched.copy())
    }

    /**
     * No full onboarding warm-up when the age restriction block is enabled and the learner is
     * age-restricted.
     */
    suspend fun shouldSkipFullWarmUpForAgeRestriction(info: OnboardingInfoEntity): Boolean =
        info.isBlockedByAge(ageRestrictionManager.isAgeRestrictionBlockEnabled())

    /**
     * Image preload and icon switching from onboarding. A missing picture skips the preload; the
     * interests are kept as their ids and carry no image.
     */
    suspend fun runOnboardingVisualSideEffects(info: OnboardingInfoEntity) {
        info.picture?.imageUrl?.let { imagePrefetcher.preloadImage(it) }
        // Called even when the business is null.
        appIconSwitcher.switchAppIcon(info.subscription?.businessInfo)
    }
}
