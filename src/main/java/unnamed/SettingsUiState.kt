/*
 * Immutable settings screen state: app version text, setting items and subscription state.
 */
package unnamed

import com.rentavo.presentation.SubscriptionState

data class SettingsUiState(
    val appVersion: String,
    val settingItems: List<SettingItem>,
    val subscriptionState: SubscriptionState
)
