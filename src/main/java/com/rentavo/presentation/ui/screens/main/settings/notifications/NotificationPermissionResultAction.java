package com.rentavo.presentation.ui.screens.main.settings.notifications;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.UiHelpers2;

/**
 * Receives a String and a Boolean from the notification launcher and passes both to a coroutine
 * started for the fragment.
 */
public final class NotificationPermissionResultAction implements Function2 {
    public final NotificationsFragment fragment;

    public NotificationPermissionResultAction(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        // A null string throws here, before any coroutine is launched.
        str.getClass();
        NotificationsFragment notificationsFragment = this.fragment;
        UiHelpers2.launchCoroutineWithDefaults$default(androidx.lifecycle.a.b(notificationsFragment), null, null, new NotificationsFragment$ComposeContent$notificationLauncher$2$1$1(notificationsFragment, str, booleanValue, null), 3);
        return Unit.a;
    }
}
