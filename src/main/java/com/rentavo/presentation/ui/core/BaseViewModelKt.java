package com.rentavo.presentation.ui.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

public abstract class BaseViewModelKt {
    public static final Job doSingleAction(CoroutineScope coroutineScope, Function2 onError, Function2 onSuccess, Function1 onStart, Function1 onFinish, Function1 action) {
        onError.getClass();
        onSuccess.getClass();
        onStart.getClass();
        onFinish.getClass();
        // The nesting fixes the wrapping order. action's source is innermost, then onStart,
        // onSuccess and onError in turn. onFinish's stage is outermost and the only one given
        // the scope.
        return FlowKt.launchIn(FlowKt.onCompletion(
                SingleActionDefaults.catchFailure(
                        FlowKt.onEach(
                                FlowKt.onStart(FlowKt.asFlow(action),
                                        new SingleActionCollector(onStart)),
                                new SingleActionValueCollector(onSuccess)),
                        new SingleActionErrorCollector(onError)),
                new SingleActionFinishCollector(coroutineScope, onFinish)), coroutineScope);
    }

    public static Job doSingleAction$default(CoroutineScope coroutineScope, Function1 action) {
        // Only action is supplied. The other four are no-op style defaults.
        return doSingleAction(coroutineScope, new SingleActionErrorIgnore(), new SingleActionIgnoreValue(),
                new SingleActionNoStart(), new SingleActionNoFinish(), action);
    }
}
