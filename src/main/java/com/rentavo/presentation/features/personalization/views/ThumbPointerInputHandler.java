/*
 * Stateless pointer handler shared through INSTANCE: invoke hands the scope, cast to f, a new
 * ThumbViewKt$ThumbView$2$1$1 built from 2 and null, and returns the suspend marker if that call
 * suspends, otherwise Unit.
 */
package com.rentavo.presentation.features.personalization.views;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.f;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.j22;
import unnamed.ye7;

public final class ThumbPointerInputHandler implements PointerInputEventHandler {

    /**
     * The class has no fields, so this one instance can serve every caller.
     */
    public static final ThumbPointerInputHandler INSTANCE = new ThumbPointerInputHandler();

    @Override
    public final Object invoke(ye7 pointerScope, j22 continuation) {
        final int y = 2;

        Object awaitEachGesture = ((f) pointerScope).Z0(new ThumbViewKt$ThumbView$2$1$1(y, null),
                continuation);

        if (awaitEachGesture == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return awaitEachGesture;
        }

        return Unit.INSTANCE;
    }
}
