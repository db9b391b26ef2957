/*
 * Pointer input handler that calls androidx.compose.foundation.gestures.t.e with a
 * PointerGestureCallback built from the held state and block.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final MutableState state;
    public final Function1 block;

    public PointerInputHandler(MutableState mutableState, Function1 block) {
        this.state = mutableState;
        this.block = block;
    }

    @Override
    public final Object invoke(ScopedProvider3 scopedProvider3, ResumableCallback resumableCallback) {
        Object e = androidx.compose.foundation.gestures.t.e(scopedProvider3, null, null, new PointerGestureCallback(this.state, this.block, (byte) 1), resumableCallback, 7);
        // A suspended result is returned as is so that the caller suspends; any other result
        // becomes Unit.
        if (e == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return e;
        }
        return Unit.INSTANCE;
    }
}
