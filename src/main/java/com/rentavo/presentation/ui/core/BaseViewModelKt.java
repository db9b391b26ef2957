package com.rentavo.presentation.ui.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

public abstract class BaseViewModelKt {
    public static final Job doSingleAction(CoroutineScope coroutineScope, Function2 function2, Function2 function22, Function1 function1, Function1 function12, Function1 function13) {
        function2.getClass();
        function22.getClass();
        function1.getClass();
        function12.getClass();
        // The nesting fixes the wrapping order. function13's source is innermost, then function1,
        // function22 and function2 in turn. function12's stage is outermost and the only one given
        // the scope.
        return FlowKt.launchIn(FlowKt.onCompletion(
                SingleActionDefaults.catchFailure(
                        FlowKt.onEach(
                                FlowKt.onStart(FlowKt.asFlow(function13),
                                        new SingleActionCollector(function1)),
                                new SingleActionValueCollector(function22)),
                        new SingleActionErrorCollector(function2)),
                new SingleActionFinishCollector(coroutineScope, function12)), coroutineScope);
    }

    public static Job doSingleAction$default(CoroutineScope viseme, Function1 function1) {
        // Only function13 is supplied. The other four are no-op style defaults.
        return doSingleAction(viseme, new SingleActionErrorIgnore(), new SingleActionIgnoreValue(),
                new SingleActionNoStart(), new SingleActionNoFinish(), function1);
    }
}
