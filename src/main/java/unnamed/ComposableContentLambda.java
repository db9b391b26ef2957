/*
 * Captures every argument of one ViewUtils2.AnimatedSelectableChip call, so that the call can be
 * repeated later when only a Composer is supplied.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final int $capacity;
    public final float $labelPosition;
    public final long $seed;
    public final ColorValue2 $modifier;
    public final float $selectedScale;
    public final Function0 $onChipClick;
    public final Modifier2 $progressModifier;
    public final Modifier2 $state;
    public final boolean $selected;
    public final int $changed;
    public final short $default;

    /**
     * The arguments are stored in the order invoke passes them back. i3 is narrowed to a short,
     * which keeps only its low 16 bits: 0x10001 is stored as 1 and passed on as 1.
     */
    public ComposableContentLambda(int i, float f, long j, ColorValue2 colorValue2, float f2, Function0 function0, Modifier2 modifier2, Modifier2 modifier22, boolean z, int i2, int i3) {
        this.$capacity = i;
        this.$labelPosition = f;
        this.$seed = j;
        this.$modifier = colorValue2;
        this.$selectedScale = f2;
        this.$onChipClick = function0;
        this.$progressModifier = modifier2;
        this.$state = modifier22;
        this.$selected = z;
        this.$changed = i2;
        this.$default = (short) i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer; the Integer's value itself is never
        // used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of $changed is set before the flags go through updateChangedFlags; the
        // stored field itself is left unchanged.
        int changedFlags = ComposeUtils2.updateChangedFlags(this.$changed | 1);
        ViewUtils2.AnimatedSelectableChip(this.$capacity, this.$labelPosition, this.$seed, this.$modifier, this.$selectedScale, this.$onChipClick, this.$progressModifier, this.$state, this.$selected, composer, changedFlags, this.$default);
        return Unit.INSTANCE;
    }
}
