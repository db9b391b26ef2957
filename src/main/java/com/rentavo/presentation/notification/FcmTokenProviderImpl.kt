/*
 * Asks Firebase Messaging for the current registration token and wraps it in a Result. Any thrown
 * error becomes a logged failure, but coroutine cancellation is rethrown by ensureActive.
 */
package com.rentavo.presentation.notification

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await
import unnamed.LogHolder

class FcmTokenProviderImpl {

    suspend fun token(): Result<String> =
        try {
            Result.success(FirebaseMessaging.getInstance().token.await())
        } catch (exception: Throwable) {
            // Let cancellation propagate instead of turning it into a failed result
            currentCoroutineContext().ensureActive()
            Result.failure(exception)
        }.onFailure { exception ->
            LogHolder.logger.error(exception, "Failed to retrieve FCM token")
        }
}
