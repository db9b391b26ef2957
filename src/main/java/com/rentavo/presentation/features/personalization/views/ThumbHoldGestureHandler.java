package com.rentavo.presentation.features.personalization.views;

import androidx.compose.foundation.gestures.t;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.gb6;
import unnamed.j22;
import unnamed.w32;
import unnamed.ye7;

/**
 * The five references are captured at construction. Every invocation builds a new gesture block
 * over these same objects.
 */
public final class ThumbHoldGestureHandler implements PointerInputEventHandler {

    public final gb6 pressedState;
    public final gb6 draggingState;
    public final androidx.compose.animation.core.a animationSpec;
    public final w32 dragState;
    public final gb6 gestureState;

    public ThumbHoldGestureHandler(final gb6 pressedState, final gb6 draggingState, final androidx.compose.animation.core.a animationSpec,
            final w32 dragState, final gb6 gestureState) {
        this.pressedState = pressedState;
        this.draggingState = draggingState;
        this.animationSpec = animationSpec;
        this.dragState = dragState;
        this.gestureState = gestureState;
    }

    @Override
    public final Object invoke(ye7 pointerScope, j22 continuation) {
        Object e = t.e(pointerScope, null,
                new ThumbViewKt$thumbHoldGesture$1$1(pressedState, draggingState, animationSpec, dragState, gestureState, null),
                null, continuation, 11);

        // Returns the suspension marker unchanged so the caller suspends. Once the call completes
        // without suspending, the result is replaced by Unit.
        if (e == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return e;
        }

        return Unit.a;
    }
}
