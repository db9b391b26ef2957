package com.rentavo.presentation.ui.screens.main.settings.notifications

import android.content.Context

import androidx.compose.runtime.mutableStateOf

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.domain.feature_toggles.IMarketingConsentFeature
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.notification.FcmTokenProviderImpl
import com.rentavo.presentation.notification.SyncNotificationsUseCase
import com.rentavo.presentation.ui.core.doSingleAction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl

import unnamed.InterestsData
import unnamed.ReminderTimeDefaults
import unnamed.SignInHandler

internal class NotificationsViewModel(
    internal val notificationScheduler: FcmTokenProviderImpl,
    internal val settingsUseCase: GetSettingsInfoUseCase,
    internal val reminderScheduler: SyncNotificationsUseCase,
    internal val userPreferences: UserGatewayImpl,
    internal val context: Context,
    delegate: SignInHandler,
    internal val analytics: AnalyticsImpl,
    private val featureToggles: IMarketingConsentFeature,
) : NavDirectionsViewModelImpl(), SignInHandler by delegate {
    internal var lastReminderTime: Pair<Int, Int>? = null

    val remindersEnabled = mutableStateOf(false)
    val pendingToggle = mutableStateOf<Boolean?>(null)
    val isLoading = mutableStateOf(false)
    val reminderTime = mutableStateOf(ReminderTimeDefaults.defaultTime())
    val isSaving = mutableStateOf(false)

    fun toggleRemindersNotifications() {
        doSingleAction(
            name = "toggleRemindersNotifications",
            onError = { ToggleRemindersErrorHandler(this)(it) },
        ) {
            ToggleRemindersAction(this)()
        }
    }

    fun toggleMarketingNotifications() {
        doSingleAction(
            name = "toggleMarketingNotifications",
            onError = { ToggleMarketingErrorHandler(this)(it) },
        ) {
            ToggleMarketingAction(this)()
        }
    }

    fun onConfirmClicked() {
        doSingleAction(
            name = "onConfirmClicked",
            onError = { OnConfirmClickedErrorHandler(this)(it) },
        ) {
            OnConfirmClickedSaver(this)()
        }
    }

    /** Loads the settings once per call and shows them; the screen calls it each time it starts. */
    suspend fun observeConfig() {
        flow { emit(ObserveConfigFlowProducer(this@NotificationsViewModel)()) }
            .catch { ObserveConfigErrorHandler(this@NotificationsViewModel)(it) }
            .collect { ObserveConfigResultCollector(this@NotificationsViewModel)(it) }
    }

    suspend fun updateNotificationsData(data: InterestsData) {
        // Hour and minute from the stored time, or the default when missing or malformed
        reminderTime.value = try {
            // "08:30" gives 8 to 30 and any third part such as seconds is ignored; "8" has no
            // second part and ends up in the catch.
            data.dailyPracticeGoal?.split(':')?.let { it[0].toInt() to it[1].toInt() }
        } catch (e: Throwable) {
            null
        } ?: ReminderTimeDefaults.defaultTime()
        remindersEnabled.value = data.pushNotificationsEnabled
        // When the feature is off this stays null rather than false, so it never looks like a
        // stored opt-out.
        pendingToggle.value = when (featureToggles.isEnabled()) {
            true -> data.marketingConsent
            false -> null
        }
    }
}
