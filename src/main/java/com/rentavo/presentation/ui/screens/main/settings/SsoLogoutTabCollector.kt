/*
 * Opens each emitted URL in a custom tab from the fragment's activity, then tells the view model
 * through doSingleAction that the logout tab was launched.
 */
package com.rentavo.presentation.ui.screens.main.settings

import com.rentavo.presentation.ui.core.doSingleAction
import kotlinx.coroutines.flow.FlowCollector

class SsoLogoutTabCollector(
    val fragment: SettingsFragment,
    val viewModel: SettingsViewModel,
) : FlowCollector<String> {
    public override suspend fun emit(value: String) {
        fragment.customTabsLauncher.launch(fragment.requireActivity(), value)
        viewModel.doSingleAction { viewModel.onSsoLogoutTabLaunched() }
    }
}
