package com.rentavo.data.gateway.authentication

import com.rentavo.data.gateway.MetaGatewayImpl
import com.rentavo.data.gateway.OnboardingGateway
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.supervisorScope
import unnamed.Logger2
import unnamed.OnboardingInfoEntity

class OnboardingPreloader(
    private val onboardingRepository: OnboardingGateway,
    private val metaGateway: MetaGatewayImpl,
) {

    suspend operator fun invoke(): Result<Unit> {
        // If fetching or saving fails, that error is returned and no warm-up task runs.
        val onboarding = fetchAndPersistOnboarding().getOrElse { return Result.failure(it) }

        // Age-restricted onboarding gets only the visual side effects, skipping the avatar and
        // meta preloads.
        if (shouldSkipFullWarmUpForAgeRestriction(onboarding)) {
            runOnboardingVisualSideEffects(onboarding)
            return Result.success(Unit)
        }

        // Results are discarded, so any warm-up failure still ends in success once onboarding is
        // saved.
        awaitTasksInParallelIgnoringFailures<Result<Any>>(
            {
                runOnboardingVisualSideEffects(onboarding)
                Result.success(onboarding)
            },
            { warmUpAvatars() },
            { metaGateway.fetchAndCacheAppText() },
        )

        return Result.success(Unit)
    }

    // Runs all tasks concurrently; a failed task is logged and yields null instead of failing the others.
    private suspend inline fun <T> awaitTasksInParallelIgnoringFailures(vararg tasks: suspend () -> T): List<T?> =
        coroutineScope {
            // A failing child does not cancel its siblings.
            supervisorScope {
                tasks.map { task ->
                    async {
                        val result = try {
                            Result.success(task())
                        } catch (throwable: Throwable) {
                            // A caught CancellationException is rethrown here when this coroutine
                            // was cancelled, so cancellation is not logged and turned into a null
                            // result.
                            coroutineContext.ensureActive()
                            Result.failure(throwable)
                        }
                        result.exceptionOrNull()?.let { Logger2.e(it, "Onboarding warm up task failed") }
                        result.getOrNull()
                    }
                }.awaitAll()
            }
        }

    suspend fun warmUpAvatars(): Result<Unit> = Result.success(Unit)

    /** Fetches the onboarding datum and persists a copy of it. */
    suspend fun fetchAndPersistOnboarding(): Result<OnboardingInfoEntity> {
        val fetched = onboardingRepository.fetchOnboardingInfo()
            .getOrElse { return Result.failure(it) }
        return onboardingRepository.updateAndGetOnboardingInfo(fetched.copy())
    }

    suspend fun shouldSkipFullWarmUpForAgeRestriction(info: OnboardingInfoEntity): Boolean = info.ageRestricted == true

    suspend fun runOnboardingVisualSideEffects(info: OnboardingInfoEntity) {
        listOf<suspend () -> Unit>().forEach { it() }
    }
}
