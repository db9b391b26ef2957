/*
 * No-argument callback bound to the reminders fragment and a byte selector. Invoking it reads the
 * fragment's view model, casts it to RemindsViewModelImpl and starts one of two coroutines through
 * BaseViewModel.launchCatching. Selector 0 first records a SetupReminderClickedEvent and then runs
 * the setup-reminder block. Any other value runs the allow-notifications block and sends no event.
 * In both branches, failures go to the view model's showError through a function-reference
 * wrapper.
 */
package com.rentavo.presentation.ui.screens.onboarding.reminders;

import com.rentavo.presentation.ui.core.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ReminderPresenter;
import unnamed.ScreenViewModel;
import unnamed.SetupReminderClickedEvent;

public final class ReminderActions implements Function0 {
    public final byte actionId;
    public final RemindersFragment fragment;

    public ReminderActions(RemindersFragment remindersFragment, byte b) {
        this.actionId = b;
        this.fragment = remindersFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 is matched; any other byte, such as 1 or -1, falls through to default.
        switch (this.actionId) {
            case 0:
                ScreenViewModel baseViewModel = this.fragment.viewModel;
                // getClass() throws NullPointerException if the fragment has no view model yet,
                // before anything is tracked.
                baseViewModel.getClass();
                // This cast throws ClassCastException if the fragment holds a different view model
                // type.
                RemindsViewModelImpl reminderPresenter = (RemindsViewModelImpl) (ReminderPresenter) baseViewModel;
                // The click event is sent before the coroutine is launched, so it is recorded even
                // if the launched work later fails.
                reminderPresenter.analyticsTracker.trackEvent(SetupReminderClickedEvent.INSTANCE, null);
                RemindsViewModelImpl$onSetupReminderClicked$1 errorHandler = new RemindsViewModelImpl$onSetupReminderClicked$1(2, reminderPresenter, RemindsViewModelImpl.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4);
                BaseViewModel.launchCatching(reminderPresenter, errorHandler, null, null, null, new RemindsViewModelImpl$onSetupReminderClicked$2(reminderPresenter, null), 14);
                return Unit.INSTANCE;
            default:
                ScreenViewModel baseViewModel2 = this.fragment.viewModel;
                baseViewModel2.getClass();
                // This branch needs the same concrete view model type as case 0.
                RemindsViewModelImpl reminderPresenter2 = (RemindsViewModelImpl) (ReminderPresenter) baseViewModel2;
                RemindsViewModelImpl$allowNotifications$1 errorHandler2 = new RemindsViewModelImpl$allowNotifications$1(2, reminderPresenter2, RemindsViewModelImpl.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4);
                BaseViewModel.launchCatching(reminderPresenter2, errorHandler2, null, null, null, new RemindsViewModelImpl$allowNotifications$2(reminderPresenter2, null), 14);
                return Unit.INSTANCE;
        }
    }
}
