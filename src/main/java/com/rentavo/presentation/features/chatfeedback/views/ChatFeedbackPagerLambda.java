/*
 * A callback that launches a coroutine on the held scope with the pager state and the pager item
 * it was built for, then returns at once; the pager is acted on inside that coroutine, not in this
 * call.
 */
package com.rentavo.presentation.features.chatfeedback.views;

import com.rentavo.presentation.features.chatfeedback.data.ChatFeedbackHorizontalPagerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.CoroutineContextProvider;
import unnamed.PagerState;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ChatFeedbackPagerLambda implements Function0 {
    public final CoroutineContextProvider scope;
    public final PagerState pagerState;
    public final ChatFeedbackHorizontalPagerItem item;

    public ChatFeedbackPagerLambda(CoroutineContextProvider coroutineScope, PagerState pagerState, ChatFeedbackHorizontalPagerItem item) {
        this.scope = coroutineScope;
        this.pagerState = pagerState;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Each call launches a new coroutine, so quick repeated calls can overlap on the same
        // pager state.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatFeedbackHorizontalPagerViewKt$ChatFeedbackHorizontalPagerView$1$2$1$1$1$1(this.pagerState, this.item, null));
        return Unit.INSTANCE;
    }
}
