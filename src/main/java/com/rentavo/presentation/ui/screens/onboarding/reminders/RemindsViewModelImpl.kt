package com.rentavo.presentation.ui.screens.onboarding.reminders

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.notification.FcmTokenProviderImpl
import com.rentavo.presentation.notification.fetchToken
import com.rentavo.presentation.ui.core.collectWithErrorHandling
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AllowedNotificationsKey
import unnamed.DataGateway
import unnamed.ProgressState
import unnamed.ReminderPresenter
import unnamed.ReminderTimeDefaults
import unnamed.RemindersMaybeLaterClicked
import unnamed.RemindersScreenShown
import unnamed.SignInHandler

class RemindsViewModelImpl(val notificationPermissionChecker: FcmTokenProviderImpl,
    val analyticsTracker: AnalyticsImpl, val reminderRepository: DataGateway, val onboardingProgressProvider: OnboardingFlowController,
    val delegate: SignInHandler) :
    NavDirectionsViewModelImpl(), ReminderPresenter, SignInHandler by delegate {

    /**
     * Holds the picked reminder time as (hour, minute); enableReminder passes first as the hour
     * and second as the minute.
     */
    val reminderTime: MutableState<Pair<Int, Int>> = mutableStateOf(ReminderTimeDefaults.initialTime())
    val progressBar: MutableStateFlow<ProgressState> = MutableStateFlow(ProgressState.Initial)


    init {
        analyticsTracker.trackEvent(RemindersScreenShown, null)
        collectWithErrorHandling {
            val progressState = onboardingProgressProvider.computeOnboardingProgress(OnboardingStep.REMINDERS_SCREEN)
            progressBar.value = progressState
        }
    }

    // Registers the push token and stores the selected hour and minute.
    suspend fun enableReminder() {
        // The token is fetched first, so if fetchToken throws, neither enableReminders nor
        // setReminderTime runs.
        val token = notificationPermissionChecker.fetchToken()
        reminderRepository.enableReminders(token)
        // Reads the time at call time, so the latest user choice is stored.
        val selectedTime = reminderTime.value
        reminderRepository.setReminderTime(selectedTime.first, selectedTime.second, 0)
    }

    fun navigateToNextScreen() {
        // Uses collectWithErrorHandling without a handler, unlike the click handlers, which pass
        // ::showError.
        collectWithErrorHandling {
            val nextScreen = onboardingProgressProvider.resolveNextNavDirection(OnboardingStep.REMINDERS_SCREEN)
            navigate(nextScreen, null)
        }
    }

    fun onMaybeLaterClicked() {
        analyticsTracker.trackEvent(RemindersMaybeLaterClicked, null)
        collectWithErrorHandling(::showError) {
            // Navigation is requested before the token fetch, so a failed fetch or skipReminders
            // call comes after the move to the next screen.
            navigateToNextScreen()
            val token = notificationPermissionChecker.fetchToken()
            reminderRepository.skipReminders(token)
        }
    }

    fun allowNotifications() {
        collectWithErrorHandling(::showError) {
            analyticsTracker.trackEvent(AllowedNotificationsKey, null)
            navigateToNextScreen()
            enableReminder()
        }
    }

    fun onSetupReminderClicked() {
        collectWithErrorHandling(::showError) {
            // Navigation is requested before enableReminder runs.
            navigateToNextScreen()
            enableReminder()
        }
    }
}
