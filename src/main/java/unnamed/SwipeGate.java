/*
 * Gates a fling or scroll step: it calls onSnap and returns the whole packed value j when it is
 * enabled, the source argument is 1, the float in j's low 32 bits is not at or below zero, and
 * both values read from listState.e are zero. In every other case it returns 0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SwipeGate implements FlingGate {
    public final boolean enabled;
    public final androidx.compose.foundation.lazy.b listState;
    public final Function0 onSnap;

    public SwipeGate(boolean enabled, androidx.compose.foundation.lazy.b listState, Function0 onSnap) {
        this.enabled = enabled;
        this.listState = listState;
        this.onSnap = onSnap;
    }

    @Override
    public final long onFling(int i, long j) {
        // The low 32 bits of j are read as a float. The negated <= test also lets NaN through, so
        // 12.5f passes while 0.0f and -3.0f fail.
        if (this.enabled && i == 1 && !(Float.intBitsToFloat((int) (j & 4294967295L)) <= 0.0f)) {
            androidx.compose.foundation.lazy.b state = this.listState;
            if (state.e.a() == 0 && state.e.b() == 0) {
                this.onSnap.invoke();
                return j;
            }
        }
        return 0L;
    }
}
