package com.rentavo.presentation.ui.screens.main.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.LogoutEvent;

import com.rentavo.presentation.ui.core.BaseViewModel;

public final class LogoutAction implements Function0 {
    public final SettingsViewModel viewModel;

    public LogoutAction(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        SettingsViewModel viewModel = this.viewModel;
        // The event is tracked before the logout coroutine starts, so it is recorded even if
        // logout later fails.
        viewModel.analytics.track(LogoutEvent.INSTANCE, null);
        BaseViewModel.launch(viewModel, null, null, null, null, new SettingsViewModel$logout$1$1(viewModel, null), 15);
        return Unit.INSTANCE;
    }
}
