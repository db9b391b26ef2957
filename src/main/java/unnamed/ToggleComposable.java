/*
 * Captures the arguments of a TextChipWithIcon call so the composer can replay it: invoke checks
 * its second argument, derives change flags from the stored flags and calls the chip with every
 * stored value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleComposable implements Function2 {

    /**
     * Read by invoke's switch; kind 0 and every other value reach the same TextChipWithIcon call.
     */
    public final byte kind;

    public final String key;
    public final Function1 onChange;
    public final Modifier2 modifier;
    public final byte variant;
    public final StyleSpec colors;
    public final CardShape shape;
    public final ToggleElevation elevation;
    public final boolean enabled;
    public final boolean checked;
    public final InteractionHandle interactionSource;
    public final int flags;

    public ToggleComposable(String key, Function1 onChange, Modifier2 modifier, int n,
                            StyleSpec textStyle, CardShape cardShape, ToggleElevation toggleElevation, boolean enabled,
                            boolean checked, InteractionHandle interactionHandle, int flags, byte kind) {
        this.kind = kind;
        this.key = key;
        this.onChange = onChange;
        this.modifier = modifier;
        // The int is narrowed to a byte, keeping the low 8 bits; for example 200 is stored as -56
        // and 256 as 0.
        this.variant = (byte) n;
        this.colors = textStyle;
        this.shape = cardShape;
        this.elevation = toggleElevation;
        this.enabled = enabled;
        this.checked = checked;
        this.interactionSource = interactionHandle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte kind = this.kind;
        int flags = this.flags;
        switch (kind) {
            case 0: {

                // The second argument, checked next, must be a non-null Integer: null throws
                // NullPointerException and any other type throws ClassCastException, in both
                // branches.
                UiComposer it = (UiComposer) o;

                ((Integer) o1).getClass();
                // Only the lowest bit is forced on; the other bits of flags pass to
                // ComposeUtils2.updateChangedFlags unchanged.
                int changed = ComposeUtils2.updateChangedFlags(flags | 1);
                UiUtils2.TextChipWithIcon(this.key, this.onChange, this.modifier, this.variant, this.colors, this.shape, this.elevation, this.enabled, this.checked, this.interactionSource, it, changed);
                return Unit.INSTANCE;
            }
            default: {

                UiComposer it = (UiComposer) o;

                ((Integer) o1).getClass();
                int changed = ComposeUtils2.updateChangedFlags(flags | 1);
                UiUtils2.TextChipWithIcon(this.key, this.onChange, this.modifier, this.variant, this.colors, this.shape, this.elevation, this.enabled, this.checked, this.interactionSource, it, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
