package com.rentavo.presentation.ui.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.d;

import unnamed.CompositeFlow;
import unnamed.FlowDispatch;
import unnamed.FlowSource;
import unnamed.Job2;
import unnamed.Viseme;

public abstract class BaseViewModelKt {
    public static final Job2 doSingleAction(Viseme coroutineScope, Function2 function2, Function2 function22, Function1 function1, Function1 function12, Function1 function13) {
        function2.getClass();
        function22.getClass();
        function1.getClass();
        function12.getClass();
        // The nesting fixes the wrapping order. function13's source is innermost, then function1,
        // function22 and function2 in turn. function12's stage is outermost and the only one given
        // the scope.
        return d.g(new FlowSource(
                new FlowSource(
                        new CompositeFlow(
                                new CompositeFlow(new FlowDispatch(function13, (byte) 5),
                                        new BaseViewModelKt$doSingleAction$5(function1, null)),
                                new BaseViewModelKt$doSingleAction$6(function22, null),
                                (byte) 3),
                        new BaseViewModelKt$doSingleAction$7(function2, null),
                        (byte) 1),
                new BaseViewModelKt$doSingleAction$8(coroutineScope, function12, null),
                (byte) 0), coroutineScope);
    }

    public static Job2 doSingleAction$default(Viseme viseme, Function1 function1) {
        // Only function13 is supplied. The other four are no-op style defaults.
        return doSingleAction(viseme, new BaseViewModelKt$doSingleAction$1(2, null), new BaseViewModelKt$doSingleAction$2(2, null),
                new BaseViewModelKt$doSingleAction$3(1, null), new BaseViewModelKt$doSingleAction$4(1, null), function1);
    }
}
