/*
 * Turns a tap on the marketing-notifications switch into one single action on the fragment's
 * NotificationsViewModel. showError is the failure handler and
 * NotificationsViewModel$toggleMarketingNotifications$2 does the toggle work.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications;

import com.rentavo.presentation.ui.core.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ScreenViewModel;

public final class ToggleMarketingNotificationsAction implements Function0 {
    public final NotificationsFragment fragment;

    public ToggleMarketingNotificationsAction(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ScreenViewModel baseViewModel = this.fragment.viewModel;
        baseViewModel.getClass();
        // The cast requires the fragment's view model to be a NotificationsViewModel; a null one
        // fails earlier at getClass.
        NotificationsViewModel notificationsViewModel = (NotificationsViewModel) baseViewModel;
        // The 58 leaves the four null arguments at their defaults; the name
        // toggleMarketingNotifications identifies this action to doSingleAction.
        BaseViewModel.doSingleAction$default(notificationsViewModel, "toggleMarketingNotifications", null, new NotificationsViewModel$toggleMarketingNotifications$1(2, notificationsViewModel,
                NotificationsViewModel.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null, null, new NotificationsViewModel$toggleMarketingNotifications$2(notificationsViewModel, null), 58);
        return Unit.INSTANCE;
    }
}
