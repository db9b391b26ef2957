/*
 * Kotlin two-argument callback that takes a string and a boolean and passes both, with the
 * reminders fragment it holds, to a coroutine started in that fragment's lifecycle scope. It
 * returns Unit at once and does no other work.
 */
package com.rentavo.presentation.ui.screens.onboarding.reminders;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationPermissionHandler implements Function2 {
    public final RemindersFragment fragment;

    public NotificationPermissionHandler(RemindersFragment remindersFragment) {
        this.fragment = remindersFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        // getClass() throws NullPointerException on a null string, so a null argument stops the
        // call before any coroutine starts.
        str.getClass();
        // Because the coroutine runs in the fragment's lifecycle scope, it is cancelled when that
        // lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemindersFragment$ComposeContent$notificationLauncher$2$1$1(this.fragment, str, booleanValue, null));
        return Unit.INSTANCE;
    }
}
