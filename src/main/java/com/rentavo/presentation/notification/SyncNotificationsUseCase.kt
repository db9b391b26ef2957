/*
 * Sends the device's combined reminder and notification setting, along with the FCM token, to the
 * backend. This happens when the setting differs from the caller's pushEnabled or when the
 * logged-in user has not been synced yet.
 */
package com.rentavo.presentation.notification

import com.rentavo.data.manager.AppDataStore
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.AuthGateway
import unnamed.LoggedInSettings
import unnamed.Logger
import unnamed.NotificationGateway
import unnamed.NotificationSyncStatusStore
import unnamed.NotificationUtils

class SyncNotificationsUseCase(
    private val tokenProvider: FcmTokenProviderImpl,
    private val notificationGateway: NotificationGateway,
    private val settings: LoggedInSettings,
    private val appDataStore: AppDataStore,
    private val authGateway: AuthGateway,
    private val syncStatusStore: NotificationSyncStatusStore,
) {
    suspend operator fun invoke(pushEnabled: Boolean): Result<Unit> =
        try {
            // This is true only when daily reminders are on and system notifications are allowed;
            // with reminders on but notifications blocked it is false.
            val isDialog = appDataStore.areDailyRemindersEnabled() && NotificationUtils.areNotificationsEnabled(settings.context)
            val currentUserId = authGateway.getLoginData().getOrNull()?.userId

            // Sync only when the enabled state changed or another user has not been synced yet
            if (isDialog != pushEnabled || (currentUserId != null && syncStatusStore.lastSyncedUserId != currentUserId)) {
                val tokenResult = tokenProvider.token()
                // A token failure skips the gateway call and becomes the status result.
                val statusResult = tokenResult.fold(
                    onSuccess = { token -> notificationGateway.updateNotificationStatus(token, isDialog) },
                    onFailure = { Result.failure(it) },
                )

                // The user id is stored only after a successful update, so a failed sync is
                // retried on the next call for the same user.
                if (statusResult.isSuccess && currentUserId != null) {
                    syncStatusStore.lastSyncedUserId = currentUserId
                }
                statusResult.onFailure {
                    Logger.error(it, "Notification status sync failed")
                }
            }
            // Success is returned even when the token or status update failed; those failures are
            // only logged.
            Result.success(Unit)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
}
