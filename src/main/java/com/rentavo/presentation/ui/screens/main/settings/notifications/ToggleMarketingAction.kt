/*
 * Flips the marketing consent held in pendingToggle, logs the new value to analytics and sends it
 * through userGateway. Below API 33, turning consent on while system notifications are off also
 * sets isSaving.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications

import android.os.Build
import unnamed.MarketingNotificationsToggleEvent
import unnamed.NotificationUtils

internal class ToggleMarketingAction(
    private val viewModel: NotificationsViewModel,
) {
    suspend operator fun invoke() {
        // While pendingToggle is still null the call returns without tracking or sending anything.
        val currentState = viewModel.pendingToggle.value ?: return
        val newState = !currentState
        viewModel.pendingToggle.value = newState
        viewModel.analytics.trackEvent(MarketingNotificationsToggleEvent(newState), null)
        viewModel.userGateway.updateMarketingConsent(newState)
        // Below API 33, flag the case where system notifications are turned off
        if (newState && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationUtils.areNotificationsEnabled(viewModel.context)) {
                viewModel.isSaving.value = true
            }
        }
    }
}
