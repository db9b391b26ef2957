/*
 * Passes the push notification's app status and intent unchanged to trackPushNotification.
 */
package com.rentavo.presentation.ui.screens

import android.content.Intent
import com.rentavo.analytics.AnalyticsEvent.AppStatus

internal suspend fun MainViewModel.onPushNotification(status: AppStatus, intent: Intent) {
    trackPushNotification(status, intent)
}
