/*
 * Deferred composable call that stores its arguments and, when invoked with a composer, passes
 * them with re-encoded change flags to androidx.compose.material3.g.d and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final Function2 content;
    public final long startColor;
    public final long endColor;
    public final float width;
    public final androidx.compose.runtime.internal.a block;
    /**
     * Caller's change bitmask as captured at construction; it is re-encoded on every invoke rather
     * than stored already updated.
     */
    public final int changedFlags;

    public ComposableWrapper(Function2 content, long startColor, long endColor, float width, androidx.compose.runtime.internal.a block, int changedFlags) {
        this.content = content;
        this.startColor = startColor;
        this.endColor = endColor;
        this.width = width;
        this.block = block;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the captured flags before updateChangedFlags converts them, and
        // that result is the flags value the callee receives.
        int updatedFlags = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
        androidx.compose.material3.g.d(this.content, this.startColor, this.endColor, this.width, this.block, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
