/*
 * A callback that launches a coroutine on the held scope, hands it the feedback screen state and
 * returns immediately.
 */
package com.rentavo.presentation.features.chatfeedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.CoroutineContextProvider;
import unnamed.FeedbackScreenState;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ChatFeedbackScreenLambda implements Function0 {
    public final CoroutineContextProvider scope;
    public final FeedbackScreenState viewModel;

    public ChatFeedbackScreenLambda(CoroutineContextProvider coroutineScope, FeedbackScreenState viewModel) {
        this.scope = coroutineScope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Nothing is awaited or cancelled here, so each invocation starts a separate coroutine and
        // repeated calls can run concurrently.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatFeedbackScreenKt$ChatFeedbackScreen$1$1$1$1(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
