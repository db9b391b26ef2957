/*
 * Captures every argument of one AppHelpers.iconButton call so that the call can be replayed later
 * as a two-argument function. invoke supplies the composer and recomputed flags, then returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda2 implements Function2 {
    public final int iconRes;
    public final Modifier2 modifier;
    public final Function0 onClick;
    public final Modifier2 labelModifier;
    public final long tint;
    public final String label;
    public final float size;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    /**
     * The constructor narrows this to short, so only the low 16 bits of the int passed in are
     * kept.
     */
    public final short defaults;

    public ComposableContentLambda2(int iconRes, Modifier2 modifier, Function0 onClick, Modifier2 labelModifier, long tint, String label, float size, boolean enabled, boolean selected, int changed, int defaults) {
        this.iconRes = iconRes;
        this.modifier = modifier;
        this.onClick = onClick;
        this.labelModifier = labelModifier;
        this.tint = tint;
        this.label = label;
        this.size = size;
        this.enabled = enabled;
        this.selected = selected;
        this.changed = changed;
        this.defaults = (short) defaults;
    }

    @Override
    public final Object invoke(Object composer3, Object globalTag) {
        UiComposer composer = (UiComposer) composer3;
        ((Integer) globalTag).getClass();
        // The lowest bit of changed is set before the value goes through
        // ComposeFlags.updateChangedFlags. The stored field itself is not modified between calls.
        int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
        AppHelpers.iconButton(this.iconRes, this.modifier, this.onClick, this.labelModifier, this.tint, this.label, this.size, this.enabled, this.selected, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
