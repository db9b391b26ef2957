/*
 * Click handler that records a logout event and then starts the settings view model's logout.
 */
package com.rentavo.presentation.ui.screens.main.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.LogoutEvent;

/** The settings' log out row (SettingsViewModel.actionHandler). */
public final class LogoutAction implements Function0<Unit> {
    public final SettingsViewModel viewModel;

    public LogoutAction(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        SettingsViewModel viewModel = this.viewModel;
        // The event is tracked before logout is launched, so it is recorded whatever the logout
        // later does.
        viewModel.getAnalytics().trackEvent(LogoutEvent.INSTANCE, null);
        viewModel.launchLogout();
        return Unit.INSTANCE;
    }
}
