/*
 * Receives a permission result as a name and a granted flag, and hands both to a coroutine
 * launched from the notifications fragment, which does the actual handling.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationPermissionResultAction implements Function2 {
    public final NotificationsFragment fragment;

    public NotificationPermissionResultAction(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String and the second a Boolean; a null name fails at
        // getClass before anything is launched.
        String str = (String) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        str.getClass();
        NotificationsFragment notificationsFragment = this.fragment;
        // DEFAULT start schedules the coroutine at once, and invoke returns Unit without waiting
        // for it.
        BuildersKt.launch(androidx.lifecycle.a.b(notificationsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationsFragment$ComposeContent$notificationLauncher$2$1$1(notificationsFragment, str, booleanValue, null));
        return Unit.INSTANCE;
    }
}
