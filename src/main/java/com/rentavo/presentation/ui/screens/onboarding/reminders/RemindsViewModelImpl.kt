/*
 * Drives the onboarding reminders screen: on creation it logs a screen-shown event and loads the
 * progress-bar state for this step. The chosen reminder time is held as Compose state and the
 * progress as a StateFlow for the UI to observe. Each of the three click handlers requests
 * navigation to the next onboarding step, then either enables reminders or disables notifications
 * using a freshly fetched push token. Permission calls go to the supplied delegate.
 */
package com.rentavo.presentation.ui.screens.onboarding.reminders

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.notification.FcmTokenProviderImpl
import com.rentavo.presentation.notification.fetchToken
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AllowedNotificationsKey
import unnamed.OnboardingProgress
import unnamed.ReminderPresenter
import unnamed.ReminderTimeDefaults
import unnamed.RemindersMaybeLaterClicked
import unnamed.RemindersScreenShown
import unnamed.PermissionsDelegate

class RemindsViewModelImpl(val fcmTokenProvider: FcmTokenProviderImpl,
    val analyticsTracker: AnalyticsImpl, val userGateway: UserGatewayImpl, val onboardingProgressProvider: OnboardingFlowController,
    val delegate: PermissionsDelegate) :
    NavDirectionsViewModelImpl(), ReminderPresenter, PermissionsDelegate by delegate {

    /**
     * Hour and minute of the reminder. It starts from the defaults, and enableReminder reads it
     * only when called, so the latest selection is the one stored.
     */
    val reminderTime: MutableState<Pair<Int, Int>> = mutableStateOf(ReminderTimeDefaults.defaultTime())
    val progressBar: MutableStateFlow<OnboardingProgress> = MutableStateFlow(OnboardingProgress.DEFAULT)


    init {
        analyticsTracker.trackEvent(RemindersScreenShown, null)
        launchSingleAction {
            // Until this computation finishes, the UI sees OnboardingProgress.DEFAULT.
            progressBar.value = onboardingProgressProvider.computeOnboardingProgress(OnboardingStep.REMINDERS_SCREEN)
        }
    }

    // Registers the push token and stores the selected hour and minute.
    suspend fun enableReminder() {
        val token = fcmTokenProvider.fetchToken()
        userGateway.enabledNotifications(token)
        // Read once into a local so the hour and minute come from the same Pair.
        val selectedTime = reminderTime.value
        userGateway.updatePracticeTime(selectedTime.first, selectedTime.second, 0)
    }

    fun navigateToNextScreen() {
        // Uses launchSingleAction without a handler, unlike the click handlers, which pass
        // ::showError.
        launchSingleAction {
            val nextScreen = onboardingProgressProvider.resolveNextNavDirection(OnboardingStep.REMINDERS_SCREEN)
            navigate(nextScreen, null)
        }
    }

    fun onMaybeLaterClicked() {
        analyticsTracker.trackEvent(RemindersMaybeLaterClicked, null)
        launchSingleAction(::showError) {
            navigateToNextScreen()
            // A token is fetched even when declining, because disabledNotifications takes it.
            val token = fcmTokenProvider.fetchToken()
            userGateway.disabledNotifications(token)
        }
    }

    fun allowNotifications() {
        launchSingleAction(::showError) {
            analyticsTracker.trackEvent(AllowedNotificationsKey.INSTANCE, null)
            navigateToNextScreen()
            enableReminder()
        }
    }

    /**
     * Same sequence as allowNotifications, but no analytics event is tracked.
     */
    fun onSetupReminderClicked() {
        launchSingleAction(::showError) {
            navigateToNextScreen()
            enableReminder()
        }
    }
}
