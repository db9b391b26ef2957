/*
 * Sends a new FCM token to the backend together with the combined reminder and notification flag,
 * but only for a logged-in user.
 */
package com.rentavo.presentation.notification

import com.rentavo.data.manager.AppDataStore
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.AuthGateway
import unnamed.LoggedInSettings
import unnamed.NotificationGateway
import unnamed.NotificationUtils

class UploadFcmTokenUseCase(
    private val notificationGateway: NotificationGateway,
    private val authGateway: AuthGateway,
    private val appDataStore: AppDataStore,
    private val settings: LoggedInSettings,
) {
    suspend operator fun invoke(token: String): Result<Unit> =
        try {
            // When logged out nothing is sent, and the call still returns success.
            if (authGateway.isLoggedIn()) {
                val dailyReminders = appDataStore.areDailyRemindersEnabled()
                val isDialog = dailyReminders && NotificationUtils.areNotificationsEnabled(settings.context)
                // getOrThrow turns a gateway failure into an exception that the catch returns as
                // Result.failure; cancellation is rethrown by ensureActive.
                notificationGateway.updateNotificationStatus(token, isDialog).getOrThrow()
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
}
