/*
 * Wraps a call to AppUtils6.ColoredSpacer as a two-argument composable function, passing the
 * captured selector, duration and strategy along with the Composer and flags derived from 7.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DurationBoundLambda implements Function2 {
    public final ImmutableHolder $selector;
    public final long $duration;
    public final byte $strategy;

    public DurationBoundLambda(ImmutableHolder selector, long duration, int i, int strategy) {
        this.$selector = selector;
        this.$duration = duration;
        // Narrowed to a byte, so values outside -128..127 wrap, for example 200 becomes -56; the
        // int i is not stored.
        this.$strategy = (byte) strategy;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        changed.getClass();
        AppUtils6.ColoredSpacer(ComposeUtils2.updateChangedFlags(7), this.$strategy, this.$duration, composer, this.$selector);
        return Unit.INSTANCE;
    }
}
