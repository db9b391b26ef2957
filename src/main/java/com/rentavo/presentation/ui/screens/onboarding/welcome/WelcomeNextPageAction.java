/*
 * No-argument click callback for the welcome pager. Each call launches a coroutine in the given
 * scope that runs a block holding the pager state and the alpha animatable. It returns Unit
 * without waiting for that coroutine.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.AlphaAnimatable;
import unnamed.CoroutineContextProvider;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class WelcomeNextPageAction implements Function0 {
    public final AlphaAnimatable offsetState;
    public final androidx.compose.foundation.pager.d pagerState;
    public final CoroutineContextProvider scope;

    public WelcomeNextPageAction(CoroutineContextProvider coroutineContextProvider, AlphaAnimatable alphaAnimatable, androidx.compose.foundation.pager.d pagerState) {
        this.scope = coroutineContextProvider;
        this.pagerState = pagerState;
        this.offsetState = alphaAnimatable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A fresh block is created on every call, so rapid taps can start overlapping runs against
        // the same pager state.
        WelcomeScreenViewKt$WelcomeScreenView$4$2$1$1$1 block = new WelcomeScreenViewKt$WelcomeScreenView$4$2$1$1$1(this.pagerState, this.offsetState, null);
        // Default start schedules the coroutine right away; the caller does not suspend.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
