/*
 * Decides which screen the app opens on at start. It refreshes the chat cache, loads device
 * config, starts screen recording, then branches on login state. Logged-out users are logged out
 * again and routed by a feature flag and a stored login hint. For logged-in users, app text,
 * onboarding data and onboarding info are loaded through launchTasksInParallel, and the
 * completedOnboarding flag picks Main or Onboarding. Any throwable becomes Result.failure unless
 * the coroutine has been cancelled.
 */
package com.rentavo.domain.usecase.initial

import com.rentavo.chat.core.usecase.UpdateChatCacheUseCaseImpl
import com.rentavo.domain.entities.AppStartDestination
import com.rentavo.domain.feature_toggles.IExistingUserLoginFeature
import com.rentavo.domain.launchTasksInParallel
import com.rentavo.domain.screen_recording.ScreenRecordingContext
import com.rentavo.domain.screen_recording.ScreenRecordingManager
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import com.rentavo.data.manager.AppDataStore
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.LoggerImpl
import unnamed.AuthGateway
import unnamed.ChatConfig
import unnamed.OnboardingInfoEntity

class GetAppStartDirectionUseCase(
    private val authGateway: AuthGateway,
    private val updateChatCacheUseCase: UpdateChatCacheUseCaseImpl,
    private val initialiseUseCase: InitialiseUseCase,
    private val getDeviceConfigUseCase: GetDeviceConfigUseCase,
    private val initialiseAppTextUseCase: InitialiseUseCase,
    private val initialiseOnboardingUseCase: InitialiseUseCase,
    private val screenRecordingManager: ScreenRecordingManager,
    private val constantsProvider: IExistingUserLoginFeature,
    private val appDataStore: AppDataStore,
    private val appUtil: LoggerImpl,
    private val chatConfig: ChatConfig,
) {
    suspend operator fun invoke(): Result<AppStartDestination> {
        try {
            updateChatCacheUseCase()
            // getOrThrow turns a config failure into an exception caught below, so the whole start
            // direction fails instead of continuing without config.
            getDeviceConfigUseCase(true).getOrThrow()
            screenRecordingManager.startRecording(ScreenRecordingContext.ALL, false)
            val isLoggedIn = authGateway.isLoggedIn()
            if (!isLoggedIn) {
                // Even a logged-out user goes through logout, with navigation suppressed; a failed
                // logout fails the whole result.
                authGateway.logout(navigateToOnboarding = false).getOrThrow()
                return Result.success(resolveLoggedOutDestination())
            }
            // Written by onboardingInfoTask and read after launchTasksInParallel returns; if that
            // task did not set it, it stays null and the user is routed to Onboarding.
            var onboardingInfo: OnboardingInfoEntity? = null

            val appTextTask: suspend () -> Unit = { initialiseAppTextUseCase() }
            val onboardingTask: suspend () -> Unit = { initialiseOnboardingUseCase() }
            val onboardingInfoTask: suspend () -> Unit = {
                onboardingInfo = authGateway.fetchOnboardingInfo().getOrThrow()
            }

            launchTasksInParallel(appTextTask, onboardingTask, onboardingInfoTask)
            return Result.success(
                if (onboardingInfo?.completedOnboarding == true) {
                    AppStartDestination.Main
                } else {
                    AppStartDestination.Onboarding
                }
            )
        } catch (e: Throwable) {
            // Let cancellation propagate instead of wrapping it as a failure
            coroutineContext.ensureActive()
            return Result.failure(e)
        }
    }

    /**
     * Flag off always gives Initial; flag on gives ExistingUserLogin only when a last login hint
     * is stored, e.g. flag true with a null hint still gives Initial.
     */
    private suspend fun resolveLoggedOutDestination(): AppStartDestination {
        if (!constantsProvider.isEnabled()) {
            appUtil.logDebug("existing-user: start-direction flag=false")
            return AppStartDestination.Initial
        }
        val hasHint = appDataStore.getLastLoginHint() != null
        appUtil.logDebug("existing-user: start-direction flag=true hintPresent=$hasHint")
        return if (hasHint) {
            AppStartDestination.ExistingUserLogin
        } else {
            AppStartDestination.Initial
        }
    }
}
