/*
 * Adapts three press callbacks into a pointer-input handler by delegating to
 * MicPressTrackingKt.micPressTracking within the given pointer input scope.
 */
package com.rentavo.presentation.features.chat.views;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

public final class MicPressTrackingHandler implements PointerInputEventHandler {
    public final Function0 onPress;
    public final Function0 onRelease;
    public final Function0 onCancel;

    public MicPressTrackingHandler(Function0 onPress, Function0 onRelease, Function0 onCancel) {
        this.onPress = onPress;
        this.onRelease = onRelease;
        this.onCancel = onCancel;
    }

    /**
     * Passes the coroutine suspension marker through unchanged; any other result of
     * micPressTracking is replaced by Unit.
     */
    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Object result = MicPressTrackingKt.micPressTracking(scope, this.onPress, this.onRelease, this.onCancel, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
