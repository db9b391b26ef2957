/*
 * Drag callback for the welcome pager that takes a pointer change and a float delta. It consumes
 * the change and shifts the alpha animatable by the delta on the calling thread. It then launches
 * a coroutine that applies the same delta to the pager state, so the visual offset updates before
 * the pager scroll does.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.AlphaAnimatable;
import unnamed.CoroutineContextProvider;
import unnamed.InputChange;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class WelcomePagerScrollListener implements Function2 {
    public final AlphaAnimatable offsetState;
    public final androidx.compose.foundation.pager.d pagerState;
    public final CoroutineContextProvider scope;

    public WelcomePagerScrollListener(CoroutineContextProvider coroutineContextProvider, AlphaAnimatable alphaAnimatable, androidx.compose.foundation.pager.d pagerState) {
        this.scope = coroutineContextProvider;
        this.offsetState = alphaAnimatable;
        this.pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        InputChange change = (InputChange) obj;
        float floatValue = ((Float) obj2).floatValue();
        // getClass() throws NullPointerException on a null change before anything is consumed or
        // moved.
        change.getClass();
        // Marks the change consumed, so other pointer handlers that check consumption skip it.
        change.consume();
        // Applied synchronously: a delta of -12f shifts the offset by -12 before the pager
        // coroutine runs.
        this.offsetState.offsetBy(floatValue);
        WelcomeScreenViewKt$WelcomeScreenView$4$2$1$2$1 block = new WelcomeScreenViewKt$WelcomeScreenView$4$2$1$2$1(this.pagerState, floatValue, null);
        // Each drag event launches its own coroutine, so several pager updates can be pending at
        // once.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
