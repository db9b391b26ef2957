/*
 * Acts as a callback that takes a FocusStateValue and, when FocusStateImpl.a() returns true,
 * launches a coroutine on the stored scope that works with the stored requester. It returns Unit
 * in every case.
 */
package com.rentavo.presentation.ui.screens.authorization.login;

import androidx.compose.ui.focus.FocusStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.CoroutineContextProvider;
import unnamed.FocusStateValue;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ScrollButtonsIntoViewOnFocus implements Function1 {
    public final CoroutineContextProvider scope;
    public final androidx.compose.foundation.relocation.a bringIntoViewRequester;

    public ScrollButtonsIntoViewOnFocus(CoroutineContextProvider scope, androidx.compose.foundation.relocation.a bringIntoViewRequester) {
        this.scope = scope;
        this.bringIntoViewRequester = bringIntoViewRequester;
    }

    @Override
    public final Object invoke(Object o) {
        // Throws if the argument is null or not a FocusStateImpl.
        FocusStateValue focusState = (FocusStateValue) o;
        focusState.getClass();
        // Each true result starts a new coroutine, so repeated calls launch repeated jobs.
        if (((FocusStateImpl) focusState).a()) {
            LoginScreenViewKt$LoginScreenView$scrollButtonsIntoViewOnFocus$1$1$1 scrollIntoView = new LoginScreenViewKt$LoginScreenView$scrollButtonsIntoViewOnFocus$1$1$1(bringIntoViewRequester,
                    null);
            // Started at once, with no extra context added to the scope's own.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, scrollIntoView);
        }
        return Unit.INSTANCE;
    }
}
