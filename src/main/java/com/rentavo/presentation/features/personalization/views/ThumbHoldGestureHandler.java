/*
 * Runs the hold behaviour of the thumb control. Each time invoke runs, it starts Compose tap
 * detection with only an onPress callback, and every press goes to
 * ThumbHoldGestureKt.thumbHoldPress with the five fields. The fields are set once in the
 * constructor and read on each press. As a result, both MutableState flags, the Animatable and the
 * onHold state carry over from one press to the next.
 */
package com.rentavo.presentation.features.personalization.views;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class ThumbHoldGestureHandler implements PointerInputEventHandler {

    public final MutableState triggered;
    public final MutableState isHolding;
    public final Animatable progress;
    public final CoroutineScope scope;
    public final MutableState onHold;

    public ThumbHoldGestureHandler(final MutableState triggered, final MutableState isHolding, final Animatable progress,
            final CoroutineScope scope, final MutableState onHold) {
        this.triggered = triggered;
        this.isHolding = isHolding;
        this.progress = progress;
        this.scope = scope;
        this.onHold = onHold;
    }

    /**
     * Double-tap, long-press and tap handlers are null, and the press offset is ignored, so where
     * the press lands plays no part.
     */
    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        // Each press runs the hold: the captures are the hold's fired flag, its holding flag, its
        // progress, the scope its animations run in and the action it fires.
        Object e = TapGestureDetectorKt.detectTapGestures(pointerScope, null, null,
                (pressScope, offset, pressContinuation) -> ThumbHoldGestureKt.thumbHoldPress(pressScope, scope,
                        progress, triggered, isHolding, onHold, pressContinuation),
                null, continuation);

        // Passing COROUTINE_SUSPENDED back lets the caller resume this call later; Unit is
        // returned only when detection ends without suspending.
        if (e == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return e;
        }

        return Unit.INSTANCE;
    }
}
