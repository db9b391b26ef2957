package com.rentavo.presentation.ui.screens.onboarding.reminders;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.UiHelpers2;

/**
 * Drag-free permission callback: receives the permission string and whether it was granted, and
 * forwards both to a coroutine in the fragment's lifecycle scope.
 */
public final class NotificationPermissionHandler implements Function2 {
    public final RemindersFragment fragment;

    public NotificationPermissionHandler(RemindersFragment remindersFragment) {
        this.fragment = remindersFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        // Calling getClass() on a null string throws here, before any coroutine is launched.
        str.getClass();
        UiHelpers2.launchCoroutineWithDefaults(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new RemindersFragment$ComposeContent$notificationLauncher$2$1$1(this.fragment, str, booleanValue, null), 3);
        return Unit.INSTANCE;
    }
}
