/*
 * Passes a permission result into a coroutine. It is invoked with the permission name and the
 * granted flag, launches TakeawayFragment$recordingPermissionLauncher$2$1$1 on a scope obtained
 * for the fragment, and returns Unit at once without waiting for that work.
 */
package com.rentavo.presentation.ui.screens.home.takeaways;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class RecordingPermissionCallback implements Function2 {
    public final TakeawayFragment fragment;

    public RecordingPermissionCallback(TakeawayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        String permission = (String) object;
        // Unboxing a null second argument would throw a NullPointerException.
        boolean granted = (Boolean) object1;
        permission.getClass();
        TakeawayFragment fragment = this.fragment;
        // EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
        // schedules the coroutine right away.
        BuildersKt.launch(androidx.lifecycle.a.b(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new TakeawayFragment$recordingPermissionLauncher$2$1$1(fragment, permission, granted, null));
        return Unit.INSTANCE;
    }
}
