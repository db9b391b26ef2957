/*
 * Permission-result callback taking a permission name and a grant flag. It null-checks the name,
 * then handles both in a coroutine launched in the fragment's lifecycleScope, which is cancelled
 * when that lifecycle is destroyed.
 */
package com.rentavo.presentation.features.chat;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CoroutineBuilders;

public final class RecordAudioPermissionCallback implements Function2 {

    public final ChatFragment fragment;

    public RecordAudioPermissionCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String permission = (String) obj;
        boolean isGranted = (Boolean) obj2;

        permission.getClass();

        ChatFragment fragment = this.fragment;

        CoroutineBuilders.launch(
            LifecycleOwnerKt.getLifecycleScope(fragment),
            null,
            null,
            new ChatFragment$rememberRecordAudioPermissionLauncher$2$1$1(
                fragment,
                permission,
                isGranted,
                null
            ),
            3
        );

        // Returns before the launched coroutine runs, so callers get no result of the permission
        // handling.
        return Unit.INSTANCE;
    }
}
