/*
 * Turns a two-argument callback, a message string and a boolean flag, into a launched coroutine
 * that hands both values and the held fragment to HomeFragment$ComposeContent$1$1$1, then returns
 * Unit at once without waiting for that work.
 */
package com.rentavo.presentation.ui.screens.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class HomeMessageHandler implements Function2 {
    public final HomeFragment fragment;

    public HomeMessageHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object messageArg, Object flagArg) {
        String msg = (String) messageArg;
        // Unboxing throws NullPointerException on a null flag, and a non-String message throws
        // ClassCastException.
        boolean showToast = (Boolean) flagArg;
        HomeFragment fragment = this.fragment;
        BuildersKt.launch(androidx.lifecycle.a.b(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeFragment$ComposeContent$1$1$1(fragment, msg, showToast, null));
        return Unit.INSTANCE;
    }
}
