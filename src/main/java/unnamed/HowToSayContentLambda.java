/*
 * Captures the arguments of one TranslationResult call so the composable can be re-invoked later
 * with a Composer. invoke replays the call with the stored values unchanged.
 */
package unnamed;

import com.rentavo.presentation.features.how_to_say.HowToSayComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HowToSayContentLambda implements Function2 {
    public final TranslationParams params;
    public final HowToSayScreenTheme callbacks;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Modifier2 modifier;
    public final StateHolder6 state;
    /**
     * These are the flags given to the original call. invoke sets their lowest bit and passes the
     * result through ComposeUtils2.updateChangedFlags.
     */
    public final int changed;

    public HowToSayContentLambda(final TranslationParams params, final HowToSayScreenTheme callbacks, final Function0 onAction1, final Function0 onAction2, final Function0 onAction3, final Function0 onAction4, final Function0 onAction5, final Modifier2 modifier, final StateHolder6 state, final int changed) {
        this.params = params;
        this.callbacks = callbacks;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.modifier = modifier;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // A null second argument throws NullPointerException here, before any composition work
        // runs.
        o2.getClass();
        HowToSayComposablesKt.TranslationResult(this.params, this.callbacks, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.modifier, this.state, (Composer)o, ComposeUtils2.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
