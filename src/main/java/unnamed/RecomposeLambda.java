/*
 * Captures every argument of a UiHelpers2.lazyGridContent call so the composition runtime can run
 * it again. invoke receives a Composer and an Integer, forwards the captured values together with
 * that composer, and returns Unit. The second change-flag word is stored as a short.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final PagerStateHolder $pagerState;
    public final Modifier2 $propertiesProvider;
    public final androidx.compose.foundation.lazy.grid.b $scrollState;
    public final BoxScope $subComposeLayoutState;
    public final VerticalPaddingSpec $verticalPadding;
    public final Tint $verticalScroll;
    public final ConditionalModifier $conditionalElse;
    public final boolean $reverseScrollDirection;
    public final OrientationSpec $orientation;
    public final Function1 $onDraw;
    public final int $$changed;
    public final short $$changed1;

    public RecomposeLambda(final PagerStateHolder $pagerState, final Modifier2 $propertiesProvider, final androidx.compose.foundation.lazy.grid.b $scrollState, final BoxScope $subComposeLayoutState, final VerticalPaddingSpec $verticalPadding, final Tint $verticalScroll, final ConditionalModifier $conditionalElse, final boolean $reverseScrollDirection, final OrientationSpec $orientation, final Function1 $onDraw, final int $$changed, final int $$changed1) {
        this.$pagerState = $pagerState;
        this.$propertiesProvider = $propertiesProvider;
        this.$scrollState = $scrollState;
        this.$subComposeLayoutState = $subComposeLayoutState;
        this.$verticalPadding = $verticalPadding;
        this.$verticalScroll = $verticalScroll;
        this.$conditionalElse = $conditionalElse;
        this.$reverseScrollDirection = $reverseScrollDirection;
        this.$orientation = $orientation;
        this.$onDraw = $onDraw;
        this.$$changed = $$changed;
        // Narrowing keeps only the low 16 bits, e.g. 0x10003 becomes 3, so callers must pass
        // values that fit in a short.
        this.$$changed1 = (short) $$changed1;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer) o2).getClass();
        // Bit 0 of the first flag word is forced on before ComposeUtils2.updateChangedFlags
        // processes it. The second word is passed on exactly as captured.
        final int updatedChanged = ComposeUtils2.updateChangedFlags(this.$$changed | 0b1);
        UiHelpers2.lazyGridContent(this.$pagerState, this.$propertiesProvider, this.$scrollState, this.$subComposeLayoutState, this.$verticalPadding, this.$verticalScroll, this.$conditionalElse, this.$reverseScrollDirection, this.$orientation, this.$onDraw, (Composer)o, updatedChanged, this.$$changed1);
        return Unit.INSTANCE;
    }
}
