/*
 * Adapts a gesture block for selectable message text to PointerInputEventHandler. The handler
 * stores the action, text state and injector, and on each invoke builds a
 * SelectableMessageTextKt$rentavoSelectionGestures$1$1 block from them and runs it through i.b
 * with the given scope.
 */
package com.rentavo.presentation.features.chat.views.messageBubble;

import androidx.compose.foundation.gestures.i;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import unnamed.DependencyInjector;
import unnamed.ResumableCallback;
import unnamed.ScopedProvider3;
import unnamed.SelectableTextState;

/**
 * All three fields are final and set only by the constructor.
 */
public final class SelectionGesturesHandler implements PointerInputEventHandler {
    public final Function0 action;
    public final SelectableTextState textState;
    public final DependencyInjector injector;

    public SelectionGesturesHandler(Function0 action, SelectableTextState textState, DependencyInjector injector) {
        this.action = action;
        this.textState = textState;
        this.injector = injector;
    }

    @Override
    public final Object invoke(ScopedProvider3 scope, ResumableCallback continuation) {
        DependencyInjector injector = this.injector;
        Function0 action = this.action;
        SelectableTextState textState = this.textState;
        Object result = i.b(scope,
                new SelectableMessageTextKt$rentavoSelectionGestures$1$1(action, textState, injector, null), continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any completed
        // result becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
