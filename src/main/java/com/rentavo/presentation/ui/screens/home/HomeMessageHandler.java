package com.rentavo.presentation.ui.screens.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.UiHelpers2;

/**
 * Called with a message and a flag; it hands both to a coroutine launched for the fragment.
 */
public final class HomeMessageHandler implements Function2 {
    public final HomeFragment fragment;

    public HomeMessageHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object messageArg, Object flagArg) {
        String msg = (String) messageArg;
        boolean showToast = (Boolean) flagArg;
        HomeFragment fragment = this.fragment;
        // The work runs asynchronously. invoke always returns Unit at once, before the message is
        // handled.
        UiHelpers2.launchCoroutineWithDefaults(androidx.lifecycle.a.b(fragment), null, null, new HomeFragment$ComposeContent$1$1$1(fragment, msg, showToast, null), 3);
        return Unit.INSTANCE;
    }
}
