package com.rentavo.presentation.ui.screens.main.settings.notifications

import android.content.Context

import androidx.compose.runtime.mutableStateOf

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.notification.FcmTokenProviderImpl
import com.rentavo.presentation.notification.SyncNotificationsUseCase
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl

import unnamed.DataGateway
import unnamed.InterestsData
import unnamed.MarketingConsentFeature
import unnamed.ReminderTimeDefaults
import unnamed.SignInHandler

internal class NotificationsViewModel(
    private val notificationScheduler: FcmTokenProviderImpl,
    private val settingsUseCase: GetSettingsInfoUseCase,
    private val reminderScheduler: SyncNotificationsUseCase,
    private val userPreferences: DataGateway,
    private val context: Context,
    delegate: SignInHandler,
    private val analytics: AnalyticsImpl,
    private val featureToggles: MarketingConsentFeature,
) : NavDirectionsViewModelImpl(), SignInHandler by delegate {
    private var lastReminderTime: Pair<Int, Int>? = null

    val remindersEnabled = mutableStateOf<Boolean?>(false)
    val pendingToggle = mutableStateOf<Boolean?>(null)
    val isLoading = mutableStateOf(false)
    val reminderTime = mutableStateOf(ReminderTimeDefaults.defaultTime())
    val isSaving = mutableStateOf(false)

    fun toggleRemindersNotifications() {
        doSingleAction(
            taskId = "toggleRemindersNotifications",
            onError = ::showError,
        ) {
            pendingToggle.value = it
            userPreferences.toggle(it)
        }
    }

    suspend fun updateNotificationsData(data: InterestsData) {
        // Hour and minute from the stored time, or the default when missing or malformed
        reminderTime.value = try {
            // "08:30" gives 8 to 30 and any third part such as seconds is ignored; "8" has no
            // second part and ends up in the catch.
            data.remindersTime?.split(':')?.let { it[0].toInt() to it[1].toInt() }
        } catch (e: Throwable) {
            null
        } ?: ReminderTimeDefaults.defaultTime()
        remindersEnabled.value = data.remindersEnabled
        // When the feature is off this stays null rather than false, so it never looks like a
        // stored opt-out.
        pendingToggle.value = when (featureToggles.isEnabled()) {
            true -> data.marketingNotificationsEnabled
            false -> null
        }
    }
}
