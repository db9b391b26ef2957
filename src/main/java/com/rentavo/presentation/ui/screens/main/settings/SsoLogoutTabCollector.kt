package com.rentavo.presentation.ui.screens.main.settings

import com.rentavo.presentation.ui.core.doSingleAction
import unnamed.ValueCollector

class SsoLogoutTabCollector(
    val fragment: SettingsFragment,
) : ValueCollector<String> {
    public override suspend fun emit(value: String) {
        // Opens the emitted URL first, then tells the view model the tab launched.
        fragment.customTabsLauncher.launch(fragment.requireActivity(), value)
        fragment.viewModel.doSingleAction(block = { onSsoLogoutTabLaunched(fragment.viewModel) })
    }
}
