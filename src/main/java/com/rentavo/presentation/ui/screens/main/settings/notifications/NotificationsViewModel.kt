package com.rentavo.presentation.ui.screens.main.settings.notifications

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher

import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat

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
import unnamed.PermissionsDelegate

internal class NotificationsViewModel(
    internal val fcmTokenProvider: FcmTokenProviderImpl,
    internal val settingsUseCase: GetSettingsInfoUseCase,
    internal val reminderScheduler: SyncNotificationsUseCase,
    internal val userGateway: UserGatewayImpl,
    internal val context: Context,
    val permissionsDelegate: PermissionsDelegate,
    internal val analytics: AnalyticsImpl,
    private val featureToggles: IMarketingConsentFeature,
) : NavDirectionsViewModelImpl(), PermissionsDelegate by permissionsDelegate {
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

    /** Opens the time picker (shown while [isLoading] holds), keeping the time to restore if it is dismissed. */
    fun showTimePicker() {
        lastReminderTime = reminderTime.value
        isLoading.value = true
    }

    /** Closes the picker and puts back the time it was opened on. */
    fun onTimePickerDismissed() {
        lastReminderTime?.let { reminderTime.value = it }
        lastReminderTime = null
        isLoading.value = false
    }

    fun onClickBack() = navigateBack(null)

    /** The permission dialog was closed: its permission leaves the delegate's list. */
    fun onPermissionDialogDismissed() = signOut()

    /** The reminders switch: toggled once notifications may be posted, else the permission is asked for. */
    fun onOptInConfirmed(activity: Activity, launcher: ActivityResultLauncher<String>) =
        whenNotificationsAllowed(activity, launcher) { toggleRemindersNotifications() }

    /** The marketing switch, on the same permission rule. */
    fun onOptInDismissed(activity: Activity, launcher: ActivityResultLauncher<String>) =
        whenNotificationsAllowed(activity, launcher) { toggleMarketingNotifications() }

    // Before API 33 notifications need no runtime permission.
    private fun whenNotificationsAllowed(activity: Activity, launcher: ActivityResultLauncher<String>, action: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) action() else launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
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
