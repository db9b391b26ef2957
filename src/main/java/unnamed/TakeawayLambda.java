/*
 * Function2 adapter that, given a composer, passes its ten captured values to
 * GeneralTakeawayCardsKt.AnimatedFillSentence. The integer argument is only type-checked, and the
 * flags passed on come from a fixed constant rather than the caller.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TakeawayLambda implements Function2 {
    public final StateHolder6 modifier;
    public final String title;
    public final String subtitle;
    public final List items;
    public final ResultUiState icon;
    public final TextStyle textStyle;
    public final long color;
    public final float width;
    public final float height;
    public final SpanStyleSpec shape;

    public TakeawayLambda(StateHolder6 modifier, String str, String str2, List list, ResultUiState resultUiState, TextStyle textStyle, long j, float f, float f2, SpanStyleSpec spanStyleSpec, int i) {
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.items = list;
        this.icon = resultUiState;
        this.textStyle = textStyle;
        this.color = j;
        this.width = f;
        this.height = f2;
        this.shape = spanStyleSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        com.rentavo.presentation.ui.screens.home.takeaways.GeneralTakeawayCardsKt.AnimatedFillSentence(
                this.modifier,
                this.title,
                this.subtitle,
                this.items,
                this.icon,
                this.textStyle,
                this.color,
                this.width,
                this.height,
                this.shape,
                (Composer) obj,
                ComposeUtils2.changedFlags(12582913));
        return Unit.INSTANCE;
    }
}
