/*
 * Bridges an audio permission result, made of a permission name and a granted flag, into the
 * fragment. recordPermissionResult builds the coroutine body, which is launched on the fragment's
 * lifecycle scope and so is cancelled once that lifecycle is destroyed.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AudioPermissionResultHandler implements Function2 {
    public final PracticeWordDetailsFragment fragment;

    public AudioPermissionResultHandler(PracticeWordDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object permissionArg, Object grantedArg) {
        String permission = (String) permissionArg;
        boolean isGranted = ((Boolean) grantedArg).booleanValue();
        // Throws NullPointerException on a null permission, before any coroutine is launched.
        permission.getClass();
        PracticeWordDetailsFragment host = this.fragment;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, host.recordPermissionResult(permission, isGranted));
        return Unit.INSTANCE;
    }
}
