/*
 * A two-argument function that holds render arguments; each call forwards them, with the given
 * Composer, to PainterResolver.render.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShapeInvoker implements Function2 {
    public final boolean enabled;
    public final float start;
    public final float end;
    public final int flags;

    public ShapeInvoker(float start, float end, int flags, boolean enabled) {
        this.enabled = enabled;
        this.start = start;
        this.end = end;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 is set in the stored flags before updateChangedFlags adjusts them.
        PainterResolver.render(this.enabled, this.start, this.end, (Composer) obj, ComposeUtils2.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
