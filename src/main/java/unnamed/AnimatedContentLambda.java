/*
 * Composable content lambda: when the composer decides to run it, it wraps the content built by
 * AnimatedBoxLambda inside a provider of a value taken from state, and otherwise it skips its
 * group. AnimatedBoxLambda gets the captured time, animate flag, modifier and transition. The
 * constructor sets every field once, and each invocation reads them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AnimatedContentLambda implements Function2 {
    public final ContentState state;
    public final long timeMillis;
    public final boolean animate;
    public final Modifier2 modifier;
    public final SelectionOffsetSource transition;

    public AnimatedContentLambda(ContentState state, long timeMillis, boolean animate, Modifier2 modifier, SelectionOffsetSource transition) {
        this.state = state;
        this.timeMillis = timeMillis;
        this.animate = animate;
        this.modifier = modifier;
        this.transition = transition;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        DefaultComposer defaultComposer = (DefaultComposer) composer;

        // The second argument is false only when the low two bits of changed are exactly 2. For
        // example, changed = 6 gives 6 & 3 = 2, so false is passed.
        if (defaultComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The rememberComposableLambda key and flag arguments are passed through as they
            // stand.
            LocalValueProvider.provide(
                androidx.compose.ui.platform.o.t.a(this.state),
                ComposableLambdaKt.rememberComposableLambda(1260045569, true, new AnimatedBoxLambda(this.timeMillis, this.animate, this.modifier, this.transition), defaultComposer, 54),
                defaultComposer,
                56
            );
        } else {
            // Skipping the group keeps what this content emitted on its last run.
            defaultComposer.skipCurrentGroup();
        }

        return Unit.INSTANCE;
    }
}
